// Stand-in for the Flutter engine's EventChannel.EventSink (e7.g_2 = channels.EventSink).
// Implementers override success or its shrunk name a (and endOfStream or b); each hands on to the other.
package e7;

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
