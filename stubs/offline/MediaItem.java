// Stand-in for media3's DownloadRequest as read by the downloader factory (media3 not served on Maven Central).
package offline;

import android.net.Uri;

import java.util.List;

public final class MediaItem {
    public Uri uri;
    public String extension;
    public String customCacheKey;
    public ClippingConfig clipping;
    public List streamKeys;
    public StreamSelection selection;
}
