// Stand-in for media3's MediaItem.DrmConfiguration.Builder (a1.B_2 in the shrunk code).
package common;

import android.net.Uri;

import java.util.UUID;

public final class DrmConfigBuilder {
    public UUID scheme;
    public Uri licenseUri;
}
