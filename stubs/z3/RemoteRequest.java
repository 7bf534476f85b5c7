// Stand-in for the Cast framework's remote media request: a pending result run against a client.
package z3;

import castmedia.RemoteMediaClient;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public abstract class RemoteRequest extends BasePendingResult {
    public final RemoteMediaClient client;

    protected RemoteRequest(RemoteMediaClient client) {
        this.client = client;
    }

    // Applies the request to the client; returns the status code, 0 on success.
    public abstract int execute();

    public final void finish(int code, String message) {
        Status status = new Status(code, message);
        setResult((MediaChannelResult) () -> status);
    }
}
