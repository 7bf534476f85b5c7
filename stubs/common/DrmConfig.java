// Stand-in for media3's MediaItem.DrmConfiguration (a1.C_2 in the shrunk code).
package common;

import android.net.Uri;

import java.util.UUID;

public final class DrmConfig {
    public final UUID scheme;
    public final Uri licenseUri;

    public DrmConfig(DrmConfigBuilder builder) {
        this.scheme = builder.scheme;
        this.licenseUri = builder.licenseUri;
    }
}
