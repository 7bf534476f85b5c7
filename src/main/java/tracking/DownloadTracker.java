/*
 * Keeps a uri-keyed copy of the download manager's downloads and, for each uri, the Timer that
 * drives a running download's progress updates. The constructor builds a DownloadManagerListener
 * on this tracker and adds it to the manager's listeners. It then loads every download from the
 * manager's index. stopProgressTimer removes a uri's timer while holding the tracker's monitor,
 * then cancels it.
 */
package tracking;

import android.content.Context;

import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadManager;

import java.util.HashMap;
import java.util.Timer;
import java.util.concurrent.CopyOnWriteArraySet;

import download.DownloadManagerListener;
import kotlin.Pair;

/**
 * Tracks the download manager's downloads by uri, with one progress timer per running download and
 * the listeners told of every change.
 */
public final class DownloadTracker {
    public final Context context;
    public final DownloadManager downloadManager;
    public final HashMap downloads = new HashMap();
    /**
     * Values are Pairs whose first element is the Timer; stopProgressTimer depends on that shape.
     */
    public final HashMap progressTimers = new HashMap();
    public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet();
    public final DownloadManagerListener downloadListener;

    public DownloadTracker(Context context, DownloadManager downloadManager) {
        this.context = context;
        this.downloadManager = downloadManager;
        this.downloadListener = new DownloadManagerListener(this);
        downloadManager.listeners.add(this.downloadListener);
        for (Download download : downloadManager.downloadIndex.all()) {
            // If two indexed downloads share a uri, the later one replaces the earlier.
            downloads.put(download.request.uri, download);
        }
    }

    /** Cancels and forgets the download's progress timer, if it has one. */
    public static void stopProgressTimer(DownloadTracker tracker, Download download) {
        synchronized (tracker) {
            Pair entry = (Pair) tracker.progressTimers.remove(download.request.uri);
            if (entry != null) {
                ((Timer) entry.getFirst()).cancel();
            }
        }
    }
}
