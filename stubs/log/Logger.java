// Stand-in for CameraX's Logger (library not served on Maven Central).
package log;

import android.util.Log;

public final class Logger {
    public static void debug(String tag, String message) {
        // Logs unconditionally, unlike CameraX, which first checks its minimum log level.
        Log.d(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void warn(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }
}
