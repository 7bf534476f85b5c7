// Stand-in for the Flutter engine's BinaryMessenger (e7.f_2 = channel.Messenger).
package e7;

import java.nio.ByteBuffer;

public interface BinaryMessenger {
    void send(String channel, ByteBuffer message, W6.f_2 callback);

    void setMessageHandler(String channel, d_2 handler);

    default void send(String channel, ByteBuffer message) {
        send(channel, message, null);
    }

    /** send without a reply */
    default void n(String channel, ByteBuffer message) {
        send(channel, message, null);
    }
}
