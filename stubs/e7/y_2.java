// Stand-in for the Flutter engine's StringCodec (UTF-8 strings).
package e7;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public final class y_2 implements m_2<String> {
    public static final y_2 b = new y_2();

    /** decodeMessage */
    public static String c(ByteBuffer message) {
        if (message == null) {
            return null;
        }
        byte[] bytes = new byte[message.remaining()];
        message.get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    @Override
    public ByteBuffer encodeMessage(String message) {
        if (message == null) {
            return null;
        }
        return StandardMessageCodec.direct(message.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public String decodeMessage(ByteBuffer message) {
        return c(message);
    }
}
