// Stand-in for a shrinker-merged media3/CameraX utility class; w() is the uptime clock.
package e5;

import android.os.SystemClock;

public class e_2 {
    /** Role picked by the merged class (15: media3's default load-error handling policy). */
    public int kind;

    public e_2() {
    }

    public e_2(int kind) {
        this.kind = kind;
    }

    /** Milliseconds since boot, not counting deep sleep. */
    public static long w() {
        return SystemClock.uptimeMillis();
    }
}
