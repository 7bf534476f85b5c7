// Stand-in for the Flutter engine's BasicMessageChannel.MessageHandler, a top-level type here
// (BasicMessageChannel is a role of m5.u_2).
package io.flutter.plugin.common;

public interface MessageHandler<T> {
    void onMessage(T message, Reply<T> reply);
}
