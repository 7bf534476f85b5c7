// Stand-in for the Flutter engine's BasicMessageChannel.Reply as the web view callbacks name it (send = reply).
package messaging;

import io.flutter.plugin.common.Reply;

public interface ResponseSink extends Reply<Object> {
    void send(Object reply);

    @Override
    default void reply(Object reply) {
        send(reply);
    }
}
