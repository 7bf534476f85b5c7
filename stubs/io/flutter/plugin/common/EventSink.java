// Stand-in for the Flutter engine's EventChannel.EventSink, a top-level type here (EventChannel is a role of
// android.support.v4.media.session.y_2).
// Implementers override success or its shrunk name a (and endOfStream or b); each hands on to the other.
package io.flutter.plugin.common;

public interface EventSink {
    default void success(Object event) {
        a(event);
    }

    default void a(Object event) {
        success(event);
    }

    default void error(String errorCode, String errorMessage, Object errorDetails) {
    }

    default void endOfStream() {
        b();
    }

    default void b() {
        endOfStream();
    }
}
