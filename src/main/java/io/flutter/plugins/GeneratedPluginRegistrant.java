// The app's plugin registrant, as Flutter generates it: adds the app's plugins to the engine.
package io.flutter.plugins;

import android.util.Log;
import io.flutter.embedding.engine.FlutterEngine;

/**
 * Registers ten plugins on one engine, always in the listed order: camera, Chromecast, HLS
 * downloader, video compress, video player, in-app purchase, RTMP stream, WebView, wakelock and
 * shared preferences.
 */
public final class GeneratedPluginRegistrant {
    /**
     * The log tag under which every registration failure is reported.
     */
    private static final String TAG = "GeneratedPluginRegistrant";

    /**
     * Each plugin is added in its own try block, so an exception from one is logged with its
     * package and class name and the remaining plugins are still added.
     */
    public static void registerWith(FlutterEngine engine) {
        try {
            // A plugin whose constructor throws is never passed to add; the catch covers both
            // construction and add.
            engine.add(new pigeon.CameraPlugin());
        } catch (Exception e) {
            Log.e(TAG, "Error registering plugin camera_android_camerax, pigeon.CameraPlugin", e);
        }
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
        try {
            engine.add(new app.media.InAppPurchasePlugin());
        } catch (Exception e) {
            Log.e(TAG, "Error registering plugin in_app_purchase_android, app.media.InAppPurchasePlugin", e);
        }
        try {
            engine.add(new app.camera.StreamPlugin());
        } catch (Exception e) {
            Log.e(TAG, "Error registering plugin rtmp_stream, app.camera.StreamPlugin", e);
        }
        try {
            engine.add(new app.webview.WebViewPlugin());
        } catch (Exception e) {
            Log.e(TAG, "Error registering plugin webview_flutter_android, app.webview.WebViewPlugin", e);
        }
        try {
            engine.add(new wakelock.WakelockPlugin());
        } catch (Exception e) {
            Log.e(TAG, "Error registering plugin wakelock_plus, wakelock.WakelockPlugin", e);
        }
        try {
            // Only Exception is caught, so an Error from a plugin still escapes registerWith and
            // skips the plugins after it.
            engine.add(new app.datastore.SharedPreferencesPlugin());
        } catch (Exception e) {
            Log.e(TAG, "Error registering plugin shared_preferences_android, app.datastore.SharedPreferencesPlugin", e);
        }
    }
}
