// Stand-in for the Flutter engine's DartMessenger, in process and both ways: messages from Dart
// (dispatchFromDart) go to the handler set for their channel; messages the app sends (send) go to the
// Dart side, which whoever plays Dart sets in the field dart.
package io.flutter.embedding.engine.dart;

import e7.BinaryMessenger;
import e7.d_2;
import java.nio.ByteBuffer;
import java.util.HashMap;

public class DartMessenger implements BinaryMessenger {
    /** The Dart side: receives every message the app sends, with its channel name. */
    public interface DartSide {
        void onMessage(String channel, ByteBuffer message, W6.f_2 reply);
    }

    public final HashMap<String, d_2> handlers = new HashMap<>();
    public DartSide dart;

    private static void rewind(ByteBuffer message) {
        if (message != null) {
            message.rewind();
        }
    }

    /** App to Dart; without a Dart side the reply is null at once. */
    @Override
    public void send(String channel, ByteBuffer message, W6.f_2 callback) {
        W6.f_2 reply = callback == null ? r -> { } : r -> {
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
    public void dispatchFromDart(String channel, ByteBuffer message, W6.f_2 callback) {
        W6.f_2 reply = callback == null ? r -> { } : r -> {
            rewind(r);
            callback.reply(r);
        };
        d_2 handler;
        synchronized (handlers) {
            handler = handlers.get(channel);
        }
        rewind(message);
        if (handler != null) {
            handler.u(message, reply);
        } else {
            reply.reply(null);
        }
    }

    @Override
    public void setMessageHandler(String channel, d_2 handler) {
        synchronized (handlers) {
            if (handler == null) {
                handlers.remove(channel);
            } else {
                handlers.put(channel, handler);
            }
        }
    }
}
