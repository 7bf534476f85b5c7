/*
 * TimerTask that pushes a download's whole-number progress to each registered
 * DownloadStateNotifier. The last sent value lives in DownloadTracker.progressTimers under the
 * request URI; a URI with no entry gets no updates, and each change stores a new pair with this
 * timer before posting one ListenerRunnable per listener to the main looper.
 */
package download;

import android.os.Handler;
import android.os.Looper;

import androidx.media3.exoplayer.offline.Download;

import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArraySet;

import dispatch.ListenerRunnable;
import tracking.DownloadTracker;
import kotlin.Pair;

public final class ProgressTask extends TimerTask {
    public final Download download;
    public final DownloadTracker store;
    public final Timer timer;

    public ProgressTask(DownloadTracker tracker, Download download, Timer timer) {
        super();
        this.store = tracker;
        this.download = download;
        this.timer = timer;
    }

    @Override
    public final void run() {
        Pair entry = (Pair) this.store.progressTimers.get(this.download.request.uri);
        // Casting truncates: 42.9 percent is reported as 42, so changes within one percent send
        // nothing.
        int progress = (int) this.download.progress.percentDownloaded;
        // Notify the listeners on the main thread only when the progress changed
        if(entry != null && ((Number) entry.getSecond()).intValue() != progress) {
            this.store.progressTimers.put(this.download.request.uri, new Pair(this.timer, progress));
            // A CopyOnWriteArraySet iterator walks a snapshot, so listeners added or removed
            // during the loop don't disturb it.
            Iterator iterator = ((CopyOnWriteArraySet) this.store.listeners).iterator();
            O7.Intrinsics.d(iterator, "iterator(...)");
            while(iterator.hasNext()) {
                DownloadStateNotifier notifier = (DownloadStateNotifier) iterator.next();
                new Handler(Looper.getMainLooper()).post(new ListenerRunnable(notifier, this.download, progress, 5));
            }
        }
    }
}
