// Stand-in for the Flutter engine's JSONMethodCodec: calls as {"method","args"}, envelopes as JSON arrays.
package e7;

import java.nio.ByteBuffer;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class l_2 implements MethodCodec {
    public static final l_2 a = new l_2();

    @Override
    public ByteBuffer encodeMethodCall(n_2 methodCall) {
        try {
            JSONObject map = new JSONObject();
            map.put("method", methodCall.a);
            map.put("args", JSONObject.wrap(methodCall.b));
            return k_2.a.encodeMessage(map);
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid JSON", e);
        }
    }

    @Override
    public n_2 decodeMethodCall(ByteBuffer message) {
        Object json = k_2.a.decodeMessage(message);
        if (json instanceof JSONObject) {
            JSONObject map = (JSONObject) json;
            Object method = map.opt("method");
            Object args = map.opt("args");
            if (method instanceof String) {
                return new n_2((String) method, args == JSONObject.NULL ? null : args);
            }
        }
        throw new IllegalArgumentException("Invalid method call: " + json);
    }

    @Override
    public ByteBuffer encodeSuccessEnvelope(Object result) {
        return k_2.a.encodeMessage(new JSONArray().put(JSONObject.wrap(result)));
    }

    @Override
    public ByteBuffer encodeErrorEnvelope(String errorCode, String errorMessage, Object errorDetails) {
        return k_2.a.encodeMessage(new JSONArray().put(errorCode).put(JSONObject.wrap(errorMessage)).put(JSONObject.wrap(errorDetails)));
    }

    @Override
    public Object decodeEnvelope(ByteBuffer envelope) {
        Object json = k_2.a.decodeMessage(envelope);
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            if (array.length() == 1) {
                Object value = array.opt(0);
                return value == JSONObject.NULL ? null : value;
            }
            if (array.length() == 3) {
                Object details = array.opt(2);
                throw new FlutterException(array.optString(0), array.isNull(1) ? null : array.optString(1), details == JSONObject.NULL ? null : details);
            }
        }
        throw new IllegalArgumentException("Invalid envelope: " + json);
    }
}
