// Stand-in for the Flutter engine's MethodCall: the method name and its arguments.
package io.flutter.plugin.common;

import java.util.Map;
import org.json.JSONObject;

public final class MethodCall {
    public final String method;
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    /** One argument by key, from a map (or JSON object) argument. */
    public Object argument(String key) {
        if (arguments == null) {
            return null;
        } else if (arguments instanceof Map) {
            return ((Map) arguments).get(key);
        } else if (arguments instanceof JSONObject) {
            Object value = ((JSONObject) arguments).opt(key);
            // JSON null becomes Java null here; Flutter's MethodCall hands back whatever opt
            // gives, JSONObject.NULL included.
            return value == JSONObject.NULL ? null : value;
        }
        throw new ClassCastException();
    }
}
