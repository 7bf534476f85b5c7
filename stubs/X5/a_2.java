// Stand-in for Mux's BaseQueryData: the key/value pairs a data object reports.
package X5;

import java.util.HashMap;

public class a_2 {
    public final HashMap<String, String> values = new HashMap<>();

    /** put(value, key). */
    public void y(String value, String key) {
        values.put(key, value);
    }
}
