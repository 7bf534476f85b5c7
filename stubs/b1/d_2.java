// Stand-in for CameraX's Logger.
package b1;

import android.util.Log;

public final class d_2 {
    /** Logger.w with a throwable. */
    public static void S(String tag, String message, Throwable t) {
        Log.w(tag, message, t);
    }

    /** Logger.d. */
    public static void k(String tag, String message) {
        Log.d(tag, message);
    }
}
