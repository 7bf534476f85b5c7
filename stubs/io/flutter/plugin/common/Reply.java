// Stand-in for the Flutter engine's BasicMessageChannel.Reply, a top-level type here (BasicMessageChannel is a
// role of m5.u_2).
package io.flutter.plugin.common;

public interface Reply<T> {
    void reply(T reply);
}
