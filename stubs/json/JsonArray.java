// Stand-in for org.json's JSONArray under the shrunk name the code uses; values are plain Java
// values, JsonObject or JsonArray.
package json;

import java.util.ArrayList;
import java.util.List;

public class JsonArray {
    public final List values = new ArrayList();

    public JsonArray() {
    }

    JsonArray(org.json.JSONArray array) throws org.json.JSONException {
        for (int i = 0; i < array.length(); i++) {
            values.add(JsonObject.wrap(array.get(i)));
        }
    }

    public Object get(int index) {
        return values.get(index);
    }

    public int length() {
        return values.size();
    }
}
