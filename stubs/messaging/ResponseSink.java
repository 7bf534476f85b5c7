// Stand-in for the Flutter engine's BasicMessageChannel.Reply as the web view callbacks name it (send = reply).
package messaging;

public interface ResponseSink extends io.flutter.plugin.common.Reply<Object> {
    void send(Object reply);

    @Override
    default void reply(Object reply) {
        send(reply);
    }
}
