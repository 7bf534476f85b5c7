// Stand-in for the Flutter engine's BasicMessageChannel.MessageHandler (e7.b_2 = e7.MessageHandler).
// Implementers override onMessage or its shrunk name j; each hands on to the other.
package e7;

import N6.Reply;

public interface MessageHandler<T> {
    default void onMessage(T message, Reply<T> reply) {
        j(message, reply);
    }

    default void j(T message, Reply<T> reply) {
        onMessage(message, reply);
    }
}
