/*
 * Turns a Media3 Download's state into status events on HlsDownloaderPlugin, keyed by the request
 * id. State 0 sends IDLE, 3 sends FINISHED with a cacheKey extra built from the request by
 * buildCacheKey, and 4 sends ERROR; states 1 and 2, and any value without a case, send nothing.
 */
package download;


import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadRequest;

import java.util.Map;
import kotlin.collections.MapsKt;
import kotlin.Pair;

public final class DownloadStateNotifier {
    public final HlsDownloaderPlugin plugin;

    public DownloadStateNotifier(HlsDownloaderPlugin plugin) {
        super();
        this.plugin = plugin;
    }

    public final void handleDownload(Download download) {
        O7.Intrinsics.e(download, "download");
        DownloadRequest request = download.request;
        String id = request.id;
        O7.Intrinsics.d(id, "id");
        // The empty map is the extras for IDLE and ERROR, which carry nothing else.
        Map emptyMap = MapsKt.emptyMap();
        HlsDownloaderPlugin plugin = this.plugin;
        switch(download.state) {
            case 0: {
                plugin.sendStatusEvent(id, DownloadStatus.IDLE, emptyMap);
                break;
            }
            case 1: 
            case 2: {
                break;
            }
            case 3: {
                String cacheKey = HlsDownloaderPlugin.buildCacheKey(request);
                Map extras = MapsKt.mapOf(new Pair("cacheKey", cacheKey));
                plugin.sendStatusEvent(id, DownloadStatus.FINISHED, extras);
                break;
            }
            case 4: {
                plugin.sendStatusEvent(id, DownloadStatus.ERROR, emptyMap);
            }
        }
    }
}
