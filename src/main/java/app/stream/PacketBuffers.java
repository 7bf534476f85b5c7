/*
 * Holds one connection's byte buffers, and getPrimedBuffer fills the handshake buffer on first
 * use.
 */
package app.stream;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Random;

public final class PacketBuffers {
    public ByteBuffer handshakeBuffer;
    public ByteBuffer inputBuffer;
    public ByteBuffer outputBuffer;
    public ByteBuffer scratchBuffer;

    public final ByteBuffer getPrimedBuffer() {
        ByteBuffer byteBuffer = this.handshakeBuffer;
        // Filling only happens at position 0, so later calls return the buffer as is. It writes
        // byte 3, skips bytes 1 to 8, and adds 1528 random bytes, ending at position 1537.
        if (byteBuffer.position() == 0) {
            Random random = new Random();
            byteBuffer.put((byte)3);
            ((Buffer)byteBuffer).position(9);
            int i = 0;
            while (i < 1528) {
                byteBuffer.put((byte)random.nextInt());
                ++i;
            }
        }
        return byteBuffer;
    }
}
