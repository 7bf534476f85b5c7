// Stand-in for media3's MediaItem.LocalConfiguration (a1.F_2 in the shrunk code).
package common;

import android.net.Uri;

import java.util.List;

public final class ItemConfig {
    public final Uri uri;
    public final String mimeType;
    public final DrmConfig drmConfiguration;
    public final Object adsConfiguration;
    public final List streamKeys;
    public final String customCacheKey;
    /**
     * Any List is kept as passed, while media3 holds subtitle configurations in an ImmutableList.
     */
    public final List subtitleConfigurations;
    public final long imageDurationMs;

    public ItemConfig(Uri uri, String mimeType, DrmConfig drm, Object ads, List streamKeys, String customCacheKey, List subtitles, long imageDurationMs) {
        this.uri = uri;
        this.mimeType = mimeType;
        this.drmConfiguration = drm;
        this.adsConfiguration = ads;
        this.streamKeys = streamKeys;
        this.customCacheKey = customCacheKey;
        this.subtitleConfigurations = subtitles;
        this.imageDurationMs = imageDurationMs;
    }
}
