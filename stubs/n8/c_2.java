// Stand-in for the JSON object that metadata and Cast custom data are written to (org.json's).
package n8;

import org.json.JSONException;
import org.json.JSONObject;

public final class c_2 extends JSONObject {
    /** put(key, value); the value comes first. */
    public final void y(Object value, String key) {
        try {
            put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
