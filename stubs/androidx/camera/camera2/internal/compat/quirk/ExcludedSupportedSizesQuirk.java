// Stand-in for CameraX's ExcludedSupportedSizesQuirk (a device quirk entry; CameraX not served on Maven Central).
package androidx.camera.camera2.internal.compat.quirk;

import android.os.Build;

public class ExcludedSupportedSizesQuirk {
    // Samsung J7 Prime on API 27 or later
    public static boolean f() {
        return "SAMSUNG".equalsIgnoreCase(Build.BRAND) && "ON7XELTE".equalsIgnoreCase(Build.DEVICE) && Build.VERSION.SDK_INT >= 27;
    }

    // Samsung J7 on API 27 or later
    public static boolean e() {
        return "SAMSUNG".equalsIgnoreCase(Build.BRAND) && "J7XELTE".equalsIgnoreCase(Build.DEVICE) && Build.VERSION.SDK_INT >= 27;
    }
}
