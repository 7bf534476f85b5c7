// Stand-in for the Cast client's dictionary request (asks the Cast service for named dictionaries).
package dictionary;

import cast.internal.CastApiClient;

public final class DictionaryRequest {
    public final CastApiClient client;
    public final String[] keys;

    public DictionaryRequest(CastApiClient client, String[] keys) {
        this.client = client;
        this.keys = keys;
    }
}
