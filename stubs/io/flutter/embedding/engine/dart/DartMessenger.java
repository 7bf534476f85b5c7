// Stand-in for the Flutter engine's DartMessenger, in process and both ways: messages from Dart
// (dispatchFromDart) go to the handler set for their channel; messages the app sends (send) go to the
// Dart side, which whoever plays Dart sets in the field dart.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;
import java.nio.ByteBuffer;
import java.util.HashMap;

public class DartMessenger implements BinaryMessenger {
    /** The Dart side: receives every message the app sends, with its channel name. */
    public interface DartSide {
        void onMessage(String channel, ByteBuffer message, BinaryMessenger.BinaryReply reply);
    }

    public final HashMap<String, BinaryMessenger.BinaryMessageHandler> handlers = new HashMap<>();
    public DartSide dart;

    private static void rewind(ByteBuffer message) {
        if (message != null) {
            message.rewind();
        }
    }

    /** App to Dart; without a Dart side the reply is null at once. */
    @Override
    public void send(String channel, ByteBuffer message, BinaryMessenger.BinaryReply callback) {
        BinaryMessenger.BinaryReply reply = callback == null ? r -> { } : r -> {
            rewind(r);
            callback.reply(r);
        };
        rewind(message);
        DartSide side = dart;
        if (side != null) {
            side.onMessage(channel, message, reply);
        } else {
            reply.reply(null);
        }
    }

    /** Dart to the app: the handler of the channel answers through reply (null when there is none). */
    public void dispatchFromDart(String channel, ByteBuffer message, BinaryMessenger.BinaryReply callback) {
        BinaryMessenger.BinaryReply reply = callback == null ? r -> { } : r -> {
            rewind(r);
            callback.reply(r);
        };
        BinaryMessenger.BinaryMessageHandler handler;
        synchronized (handlers) {
            handler = handlers.get(channel);
        }
        rewind(message);
        if (handler != null) {
            // The handler runs at once on the calling thread in this stub, unlike Flutter, which
            // queues it on the platform thread or the handler's task queue.
            handler.onMessage(message, reply);
        } else {
            reply.reply(null);
        }
    }

    @Override
    public void setMessageHandler(String channel, BinaryMessenger.BinaryMessageHandler handler) {
        synchronized (handlers) {
            if (handler == null) {
                handlers.remove(channel);
            } else {
                handlers.put(channel, handler);
            }
        }
    }
}
