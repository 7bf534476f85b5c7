// Stand-in for the Flutter engine's BasicMessageChannel.Reply as the web view callbacks name it (onReply).
package channels;

import io.flutter.plugin.common.Reply;

public interface ReplyCallback extends Reply<Object> {
    void onReply(Object reply);

    @Override
    default void reply(Object reply) {
        onReply(reply);
    }
}
