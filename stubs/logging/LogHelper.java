// Stand-in for CameraX's Logger.
package logging;

import android.util.Log;

public final class LogHelper {
    public static void logMessage(String tag, String message) {
        Log.d(tag, message);
    }
}
