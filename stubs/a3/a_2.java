// Stand-in for shrinker-outlined API-level calls (SurfaceSyncGroup, API 34).
package a3;

import android.window.SurfaceSyncGroup;

public final class a_2 {
    public static SurfaceSyncGroup f() {
        return new SurfaceSyncGroup("PlayerSurfaceSync");
    }
}
