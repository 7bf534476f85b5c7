/*
 * Throws IllegalStateException unless the caller is on the main looper's thread. A thread without
 * a looper also fails, because myLooper returns null there.
 */
package app.check;

import android.os.Looper;

public final class ThreadChecks {
    public static void checkThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called from the main thread.");
        }
    }
}
