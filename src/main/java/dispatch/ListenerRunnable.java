/*
 * Carries a notifier, a download and a percent. When run, it posts one PROGRESS status event for
 * the download's request id through the notifier's plugin.
 */
package dispatch;

import androidx.media3.exoplayer.offline.Download;

import java.util.Collections;

import download.DownloadStateNotifier;
import download.DownloadStatus;

/**
 * Kind 5: gives a running download's whole-number progress to the plugin of a state notifier, as a
 * progress event with the percent under "progress".
 */
public final class ListenerRunnable implements Runnable {
    public final Object notifier;
    public final Object download;
    public final int progress;
    public final int kind;

    public ListenerRunnable(Object notifier, Object download, int progress, int kind) {
        this.notifier = notifier;
        this.download = download;
        this.progress = progress;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Both fields are stored as Object and cast here, so a wrong type fails with
        // ClassCastException only when run executes.
        Download download = (Download) this.download;
        ((DownloadStateNotifier) this.notifier).plugin.sendStatusEvent(download.request.id, DownloadStatus.PROGRESS,
                Collections.singletonMap("progress", this.progress));
    }
}
