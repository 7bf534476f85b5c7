// Stand-in for media3's Util.
package d1;

import android.os.Build;

import java.io.Closeable;
import java.io.IOException;

public final class C_2 {
    /** DEVICE. */
    public static final String a = Build.DEVICE;

    /** usToMs: the unset time stays unset. */
    public static long k0(long timeUs) {
        return timeUs == -9223372036854775807L || timeUs == Long.MIN_VALUE ? timeUs : timeUs / 1000;
    }

    /** closeQuietly. */
    public static void g(Closeable closeable) {
        try {
            if (closeable != null) closeable.close();
        } catch (IOException ignored) {
        }
    }
}
