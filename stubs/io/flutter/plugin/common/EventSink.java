// Stand-in for the Flutter engine's EventChannel.EventSink, a top-level type here (EventChannel is a role of
// android.support.v4.media.session.y_2).
package io.flutter.plugin.common;

public interface EventSink {
    void success(Object event);

    /**
     * These methods do nothing by default here, unlike Flutter, where error and endOfStream are
     * abstract and every sink must implement them.
     */
    default void error(String errorCode, String errorMessage, Object errorDetails) {
    }

    default void endOfStream() {
    }
}
