// Stand-in for the Flutter engine's BinaryMessenger.BinaryMessageHandler.
package e7;

import java.nio.ByteBuffer;

public interface d_2 {
    void u(ByteBuffer message, W6.f_2 reply);
}
