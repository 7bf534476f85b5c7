// Stand-in for org.json's JSONObject under the shrunk name the code uses; parses through org.json
// and keeps nested objects and arrays as JsonObject and JsonArray.
package json;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class JsonObject {
    public final Map nameValuePairs = new LinkedHashMap();

    public JsonObject() {
    }

    public JsonObject(String json) throws JsonException {
        try {
            fill(new org.json.JSONObject(json));
        } catch (org.json.JSONException e) {
            throw new JsonException(e.getMessage());
        }
    }

    JsonObject(org.json.JSONObject object) throws org.json.JSONException {
        fill(object);
    }

    private void fill(org.json.JSONObject object) throws org.json.JSONException {
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            nameValuePairs.put(key, wrap(object.get(key)));
        }
    }

    static Object wrap(Object value) throws org.json.JSONException {
        if (value instanceof org.json.JSONObject) {
            return new JsonObject((org.json.JSONObject) value);
        }
        if (value instanceof org.json.JSONArray) {
            return new JsonArray((org.json.JSONArray) value);
        }
        return value;
    }

    public Object opt(String name) {
        return nameValuePairs.get(name);
    }
}
