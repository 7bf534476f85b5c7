// Stand-in for the surface-sync part of an AndroidX view host (x_3 = the active sync group).
package h;

import android.window.SurfaceSyncGroup;

public class p_2 {
    public SurfaceSyncGroup x_3;
}
