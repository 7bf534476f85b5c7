package tracking;

import android.content.Context;

import java.util.HashMap;
import java.util.Timer;
import java.util.concurrent.CopyOnWriteArraySet;

import download.DownloadRemovalListener;
import kotlin.Pair;

/**
 * Tracks the download manager's downloads by uri, with one progress timer per running download and
 * the listeners told of every change.
 */
public final class DownloadTracker {
    public final Context context;
    public final w1.l_2 downloadManager;
    public final HashMap downloads = new HashMap();
    public final HashMap progressTimers = new HashMap();
    public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet();
    public final DownloadRemovalListener downloadListener;

    public DownloadTracker(Context context, w1.l_2 downloadManager) {
        this.context = context;
        this.downloadManager = downloadManager;
        this.downloadListener = new DownloadRemovalListener(this);
        downloadManager.e.add(this.downloadListener);
        for (w1.c_2 download : downloadManager.b.all()) {
            downloads.put(download.a.y, download);
        }
    }

    /** Cancels and forgets the download's progress timer, if it has one. */
    public static void stopProgressTimer(DownloadTracker tracker, w1.c_2 download) {
        synchronized (tracker) {
            Pair entry = (Pair) tracker.progressTimers.remove(download.a.y);
            if (entry != null) {
                ((Timer) entry.getFirst()).cancel();
            }
        }
    }
}
