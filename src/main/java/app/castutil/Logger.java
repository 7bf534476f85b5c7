/*
 * Wraps android.util.Log so every debug message goes out under the single tag fixed at
 * construction.
 */
package app.castutil;

import android.util.Log;

/** Logs under one tag. */
public final class Logger {
    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public void d(String message) {
        Log.d(tag, message);
    }
}
