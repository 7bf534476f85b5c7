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
    public final Object target;
    public final Object value;
    public final int number;
    public final int kind;

    public ListenerRunnable(Object target, Object value, int number, int kind) {
        this.target = target;
        this.value = value;
        this.number = number;
        this.kind = kind;
    }

    @Override
    public void run() {
        Download download = (Download) this.value;
        ((DownloadStateNotifier) this.target).plugin.sendStatusEvent(download.request.id, DownloadStatus.PROGRESS,
                Collections.singletonMap("progress", this.number));
    }
}
