/*
 * Reacts to download manager callbacks on a shared DownloadTracker. A change stores the download
 * under its request uri, starts or stops its progress timer, then tells every listener. A removal
 * drops the uri, stops the timer and tells the listeners. The tracker's downloads map,
 * progressTimers map and listeners set are shared with the rest of the tracker code, and timer
 * entries are created under the tracker's monitor.
 */
package download;

import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Timer;
import java.util.concurrent.CopyOnWriteArraySet;

import tracking.DownloadTracker;
import kotlin.Pair;

/**
 * Keeps the tracker's download map, progress timers and listeners in step with the download
 * manager's callbacks.
 */
public final class DownloadManagerListener implements DownloadManager.Listener {
    public final DownloadTracker store;

    public DownloadManagerListener(DownloadTracker tracker) {
        super();
        this.store = tracker;
    }

    /**
     * Forgets the download by its request uri, stops its progress timer, and then gives every
     * listener the download's last state.
     */
    @Override
    public final void onDownloadRemoved(DownloadManager downloadManager, Download download) {
        O7.Intrinsics.e(downloadManager, "downloadManager");
        O7.Intrinsics.e(download, "download");
        DownloadTracker tracker = this.store;
        // Removal uses the same request uri key that onDownloadChanged puts under.
        tracker.downloads.remove(download.request.uri);
        DownloadTracker.stopProgressTimer(tracker, download);
        // The CopyOnWriteArraySet iterator walks a snapshot, so listeners added or removed during
        // the loop do not disturb it.
        Iterator iterator = ((CopyOnWriteArraySet) tracker.listeners).iterator();
        O7.Intrinsics.d(iterator, "iterator(...)");
        while (iterator.hasNext()) {
            ((DownloadStateNotifier) iterator.next()).handleDownload(download);
        }
    }

    @Override
    public final void onDownloadChanged(DownloadManager downloadManager, Download download) {
        O7.Intrinsics.e(downloadManager, "downloadManager");
        O7.Intrinsics.e(download, "download");
        // The map holds the latest Download for the uri, put before any timer work.
        this.store.downloads.put(download.request.uri, download);
        // State 2 starts the timer for this id, or leaves its running poll as it is. Any other
        // state stops it before the listeners are told.
        int state = download.state;
        if(state == 2) {
            DownloadTracker tracker = this.store;
            // The timer lookup and insert run under the tracker's lock, so each id keeps a single
            // timer entry.
            synchronized(tracker) {
                HashMap progressTimers = (HashMap) tracker.progressTimers;
                // Timer entries are keyed by request uri and pair the Timer with a progress
                // percent.
                Pair entry = (Pair) progressTimers.get(download.request.uri);
                Timer timer = null;
                if(entry != null) {
                    timer = (Timer) entry.getFirst();
                }
                if(timer == null) {
                    // A fresh Timer is made only when none is found, and it is stored and
                    // scheduled only when there was no entry.
                    timer = new Timer();
                }
                // A new entry stores the current progress as the last reported value, so the first
                // tick notifies only after progress changes.
                if(entry == null) {
                    // The percent is truncated to an int, so 42.7 is stored as 42.
                    progressTimers.put(download.request.uri, new Pair(timer, ((int) download.progress.percentDownloaded)));
                    // Poll the progress while the download is running
                    timer.scheduleAtFixedRate(new ProgressTask(tracker, download, timer), 100L, 1000L);
                }
            }
        }
        else {
            DownloadTracker.stopProgressTimer(this.store, download);
        }

        // Listeners are told of every state change, including state 2, after the timer work is
        // done.
        Iterator iterator = ((CopyOnWriteArraySet) this.store.listeners).iterator();
        O7.Intrinsics.d(iterator, "iterator(...)");
        while (iterator.hasNext()) {
            ((DownloadStateNotifier) iterator.next()).handleDownload(download);
        }
    }
}
