/*
 * DownloadManager.Listener whose onIdle and onInitialized only pass the manager to O7.Intrinsics.e
 * and otherwise do nothing; every other callback keeps the interface's default.
 */
package download;

import androidx.media3.exoplayer.offline.DownloadManager;

public final class NoOpDownloadListener implements DownloadManager.Listener {
    @Override
    public final void onIdle(DownloadManager downloadManager, boolean idle) {
        O7.Intrinsics.e(downloadManager, "downloadManager");
    }

    @Override
    public final void onInitialized(DownloadManager downloadManager) {
        O7.Intrinsics.e(downloadManager, "downloadManager");
    }
}
