// Stand-in for the Flutter engine's BasicMessageChannel.Reply as the web view callbacks name it (onReply).
package channels;

public interface ReplyCallback extends io.flutter.plugin.common.Reply<Object> {
    void onReply(Object reply);

    @Override
    default void reply(Object reply) {
        onReply(reply);
    }
}
