// Stand-in for the Flutter engine's BasicMessageChannel.Reply as a reply receiver: Java implementers
// override receive, Kotlin ones send; each hands on to the other.
package channel;

import io.flutter.plugin.common.Reply;

public interface Receiver extends Reply<Object> {
    default void receive(Object message) {
        send(message);
    }

    default void send(Object message) {
        receive(message);
    }

    @Override
    default void reply(Object message) {
        receive(message);
    }
}
