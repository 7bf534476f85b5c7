// Stand-in for the Flutter engine's BinaryMessenger, with its BinaryMessageHandler and BinaryReply.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

public interface BinaryMessenger {
    void send(String channel, ByteBuffer message, BinaryReply callback);

    void setMessageHandler(String channel, BinaryMessageHandler handler);

    default void send(String channel, ByteBuffer message) {
        send(channel, message, null);
    }

    interface BinaryMessageHandler {
        void onMessage(ByteBuffer message, BinaryReply reply);
    }

    /** Receives the encoded reply (null when nobody answered). */
    interface BinaryReply {
        void reply(ByteBuffer reply);
    }
}
