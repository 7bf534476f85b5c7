// Stand-in for the Flutter engine's BinaryMessenger.BinaryReply: receives the encoded reply (null when nobody answered).
package W6;

import java.nio.ByteBuffer;

public interface f_2 {
    void reply(ByteBuffer reply);
}
