// Stand-in for a shrinker-outlined API-level call (a new SurfaceControl.Transaction).
package n;

import android.view.SurfaceControl;

public final class f0_2 {
    public static SurfaceControl.Transaction i() {
        return new SurfaceControl.Transaction();
    }
}
