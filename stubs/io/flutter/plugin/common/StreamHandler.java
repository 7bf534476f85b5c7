// Stand-in for the Flutter engine's EventChannel.StreamHandler, a top-level type here (EventChannel is a role of
// android.support.v4.media.session.y_2).
package io.flutter.plugin.common;

public interface StreamHandler {
    void onListen(Object arguments, EventSink events);

    void onCancel(Object arguments);
}
