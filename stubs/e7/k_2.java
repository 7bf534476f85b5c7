// Stand-in for the Flutter engine's JSONMessageCodec (UTF-8 JSON through org.json, on the string codec).
package e7;

import java.nio.ByteBuffer;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class k_2 implements m_2<Object> {
    public static final k_2 a = new k_2();

    @Override
    public ByteBuffer encodeMessage(Object message) {
        if (message == null) {
            return null;
        }
        Object wrapped = JSONObject.wrap(message);
        return y_2.b.encodeMessage(wrapped instanceof String ? JSONObject.quote((String) wrapped) : String.valueOf(wrapped));
    }

    @Override
    public Object decodeMessage(ByteBuffer message) {
        if (message == null) {
            return null;
        }
        try {
            JSONTokener tokener = new JSONTokener(y_2.c(message));
            Object value = tokener.nextValue();
            if (tokener.more()) {
                throw new IllegalArgumentException("Invalid JSON");
            }
            return value;
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid JSON", e);
        }
    }
}
