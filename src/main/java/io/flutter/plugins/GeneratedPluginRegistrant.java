// The app's plugin registrant, as Flutter generates it: adds the app's plugins to the engine.
package io.flutter.plugins;

import android.util.Log;
import io.flutter.embedding.engine.FlutterEngine;

public final class GeneratedPluginRegistrant {
    private static final String TAG = "GeneratedPluginRegistrant";

    public static void registerWith(FlutterEngine engine) {
        try {
            engine.add(new app.chromecast.ChromecastPlugin());
        } catch (Exception e) {
            Log.e(TAG, "Error registering plugin chromecast, app.chromecast.ChromecastPlugin", e);
        }
        try {
            engine.add(new download.HlsDownloaderPlugin());
        } catch (Exception e) {
            Log.e(TAG, "Error registering plugin hls_downloader, download.HlsDownloaderPlugin", e);
        }
        try {
            engine.add(new app.video.VideoCompressPlugin());
        } catch (Exception e) {
            Log.e(TAG, "Error registering plugin video_compress, app.video.VideoCompressPlugin", e);
        }
        try {
            engine.add(new app.plugins.VideoPlayerPlugin());
        } catch (Exception e) {
            Log.e(TAG, "Error registering plugin video_player_android, app.plugins.VideoPlayerPlugin", e);
        }
    }
}
