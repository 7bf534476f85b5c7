// Stand-in for AndroidX core's ContentInfoCompat (wraps the platform ContentInfo).
package contentcompat;

import camerabridge.CompatWrapper;

public final class ContentInfoWrapper {
    public final CompatWrapper compat;

    public ContentInfoWrapper(CompatWrapper compat) {
        this.compat = compat;
    }
}
