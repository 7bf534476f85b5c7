// Stand-in for the Flutter engine's BasicMessageChannel.MessageHandler as the Pigeon handlers name it.
// Java implementers override onMessage(message, reply.ReplyCallback), Kotlin ones handle(message, callbacks.ReplyCallback).
package channel;

import io.flutter.plugin.common.Reply;
import io.flutter.plugin.common.MessageHandler;

public interface ChannelHandler extends MessageHandler<Object> {
    @Override
    default void onMessage(Object message, Reply<Object> reply) {
        onMessage(message, (reply.ReplyCallback) reply::reply);
    }

    default void onMessage(Object message, reply.ReplyCallback reply) {
        handle(message, reply::reply);
    }

    default void handle(Object message, callbacks.ReplyCallback reply) {
        throw new UnsupportedOperationException("ChannelHandler without a message handler");
    }
}
