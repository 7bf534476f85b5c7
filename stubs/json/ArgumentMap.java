// Stand-in for a JSON object as Play Billing keeps it (org.json); getString gives a default when absent.
package json;

import org.json.JSONException;
import org.json.JSONObject;

public class ArgumentMap extends JSONObject {
    public ArgumentMap() {
    }

    public ArgumentMap(String json) throws JSONException {
        super(json);
    }

    public String getString(String key, String fallback) {
        return optString(key, fallback);
    }
}
