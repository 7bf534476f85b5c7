package download;


import java.util.Map;
import kotlin.collections.MapsKt;
import kotlin.Pair;

public final class DownloadStateNotifier {
    public final HlsDownloaderPlugin controller;

    public DownloadStateNotifier(HlsDownloaderPlugin controllerSubClass) {
        super();
        this.controller = controllerSubClass;
    }

    public final void handleDownload(w1.c_2 download) {
        O7.Intrinsics.e(download, "download");
        w1.p_2 request = download.a;
        String id = request.x;
        O7.Intrinsics.d(id, "id");
        // Shared empty map for events that carry no extras.
        Map emptyMap = MapsKt.emptyMap();
        HlsDownloaderPlugin plugin = this.controller;
        // States 1 and 2 send no event from this method.
        switch(download.b) {
            case 0: {
                plugin.sendStatusEvent(id, DownloadStatus.IDLE, emptyMap);
                break;
            }
            case 1: 
            case 2: {
                break;
            }
            case 3: {
                plugin.getClass();
                // Only finished downloads carry extras: the cache key built from the request.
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
