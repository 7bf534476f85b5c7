// Stand-in for media3's Util content-type helpers (media3 not served on Maven Central).
package util;

import android.net.Uri;
import android.util.SparseArray;

public final class MediaUtil {
    // 0 DASH, 1 SmoothStreaming, 2 HLS, 4 other
    public static int inferContentType(Uri uri, String mimeType) {
        // Unlike media3, an unknown MIME type falls back to the path here instead of giving 4, and
        // RTSP (3) is never returned.
        if (mimeType != null) {
            switch (mimeType) {
                case "application/dash+xml":
                    return 0;
                case "application/vnd.ms-sstr+xml":
                    return 1;
                case "application/x-mpegURL":
                    return 2;
                default:
                    break;
            }
        }
        String path = uri == null || uri.getPath() == null ? "" : uri.getPath().toLowerCase();
        if (path.endsWith(".mpd")) {
            return 0;
        }
        if (path.endsWith(".ism") || path.endsWith(".isml") || path.endsWith("/manifest")) {
            return 1;
        }
        if (path.endsWith(".m3u8")) {
            return 2;
        }
        return 4;
    }

    public static boolean contains(SparseArray array, int key) {
        return array.indexOfKey(key) >= 0;
    }
}
