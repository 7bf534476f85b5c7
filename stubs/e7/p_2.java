// Stand-in for the Flutter engine's MethodChannel.Result: a success, c error, b notImplemented.
package e7;

public interface p_2 {
    void a(Object result);

    void c(String errorCode, String errorMessage, Object errorDetails);

    void b();

    default void success(Object result) {
        a(result);
    }

    default void error(String errorCode, String errorMessage, Object errorDetails) {
        c(errorCode, errorMessage, errorDetails);
    }

    default void notImplemented() {
        b();
    }
}
