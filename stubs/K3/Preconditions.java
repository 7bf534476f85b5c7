// Stand-in for Play services' Preconditions.
package K3;

import android.os.Looper;

public final class Preconditions {
    /** checkNotNull. */
    public static Object h(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }

    /** checkMainThread. */
    public static void c() {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException("Must be called from the main thread.");
        }
    }
}
