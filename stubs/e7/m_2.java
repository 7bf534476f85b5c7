// Stand-in for the Flutter engine's MessageCodec.
package e7;

import java.nio.ByteBuffer;

public interface m_2<T> {
    ByteBuffer encodeMessage(T message);

    T decodeMessage(ByteBuffer message);
}
