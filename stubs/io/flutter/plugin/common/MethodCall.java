// Stand-in for the Flutter engine's MethodCall: method name a, arguments b.
package io.flutter.plugin.common;

import java.util.Map;
import org.json.JSONObject;

public final class MethodCall {
    public final String a;
    public final Object b;

    public MethodCall(String method, Object arguments) {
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
