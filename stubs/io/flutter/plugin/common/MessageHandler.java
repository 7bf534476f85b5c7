// Stand-in for the Flutter engine's BasicMessageChannel.MessageHandler, a top-level type here
// (BasicMessageChannel is a role of m5.u_2).
// Implementers override onMessage or its shrunk name j; each hands on to the other.
package io.flutter.plugin.common;

import io.flutter.plugin.common.Reply;

public interface MessageHandler<T> {
    default void onMessage(T message, Reply<T> reply) {
        j(message, reply);
    }

    default void j(T message, Reply<T> reply) {
        onMessage(message, reply);
    }
}
