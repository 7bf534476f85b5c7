// Stand-in for media3's Log.
package util;

import android.util.Log;

public final class MediaLog {
    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
