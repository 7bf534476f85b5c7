// Stand-in for the Flutter engine's JSONMethodCodec: calls as {"method","args"}, envelopes as JSON arrays.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JSONMethodCodec implements MethodCodec {
    public static final JSONMethodCodec INSTANCE = new JSONMethodCodec();

    @Override
    public ByteBuffer encodeMethodCall(MethodCall methodCall) {
        try {
            JSONObject map = new JSONObject();
            map.put("method", methodCall.method);
            map.put("args", JSONObject.wrap(methodCall.arguments));
            return JSONMessageCodec.INSTANCE.encodeMessage(map);
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid JSON", e);
        }
    }

    @Override
    public MethodCall decodeMethodCall(ByteBuffer message) {
        Object json = JSONMessageCodec.INSTANCE.decodeMessage(message);
        if (json instanceof JSONObject) {
            JSONObject map = (JSONObject) json;
            Object method = map.opt("method");
            Object args = map.opt("args");
            if (method instanceof String) {
                return new MethodCall((String) method, args == JSONObject.NULL ? null : args);
            }
        }
        throw new IllegalArgumentException("Invalid method call: " + json);
    }

    @Override
    public ByteBuffer encodeSuccessEnvelope(Object result) {
        return JSONMessageCodec.INSTANCE.encodeMessage(new JSONArray().put(JSONObject.wrap(result)));
    }

    @Override
    public ByteBuffer encodeErrorEnvelope(String errorCode, String errorMessage, Object errorDetails) {
        return JSONMessageCodec.INSTANCE.encodeMessage(new JSONArray().put(errorCode).put(JSONObject.wrap(errorMessage)).put(JSONObject.wrap(errorDetails)));
    }

    @Override
    public Object decodeEnvelope(ByteBuffer envelope) {
        Object json = JSONMessageCodec.INSTANCE.decodeMessage(envelope);
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            if (array.length() == 1) {
                Object value = array.opt(0);
                return value == JSONObject.NULL ? null : value;
            }
            if (array.length() == 3) {
                Object details = array.opt(2);
                // Any code or message becomes a string here through optString. Flutter instead
                // checks that the code is a string and the message a string or null, and otherwise
                // reports an invalid envelope.
                throw new FlutterException(array.optString(0), array.isNull(1) ? null : array.optString(1), details == JSONObject.NULL ? null : details);
            }
        }
        throw new IllegalArgumentException("Invalid envelope: " + json);
    }
}
