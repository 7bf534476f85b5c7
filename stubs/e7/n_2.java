// Stand-in for the Flutter engine's MethodCall: method name a, arguments b.
package e7;

import java.util.Map;
import org.json.JSONObject;

public final class n_2 {
    public final String a;
    public final Object b;

    public n_2(String method, Object arguments) {
        this.a = method;
        this.b = arguments;
    }

    /** argument(key) from a map (or JSON object) argument */
    public Object a(String key) {
        if (b == null) {
            return null;
        } else if (b instanceof Map) {
            return ((Map) b).get(key);
        } else if (b instanceof JSONObject) {
            Object value = ((JSONObject) b).opt(key);
            return value == JSONObject.NULL ? null : value;
        }
        throw new ClassCastException();
    }
}
