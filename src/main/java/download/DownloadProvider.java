/*
 * Lazily creates process-wide singletons: a cache under the app's files directory at
 * Downloads/hls, and a Media3 DownloadManager built on that cache with a fixed pool of six worker
 * threads. getDownloadManager holds the INSTANCE lock while it calls getCache, so both objects are
 * created together on first use; getCache called directly takes no lock.
 */
package download;

import android.content.Context;

import androidx.media3.database.StandaloneDatabaseProvider;
import androidx.media3.exoplayer.offline.DownloadManager;

import g1.q_2;

import h1.r_2;
import h1.u_2;

import java.io.File;
import java.util.concurrent.Executors;

/**
 * Provides singleton instances of the download cache and download manager
 */
public final class DownloadProvider {
    public static final DownloadProvider INSTANCE = new DownloadProvider();
    public static DownloadManager downloadManager;
    public static u_2 cache;

    /**
     * Get or create the download cache instance
     */
    public static u_2 getCache(Context context) {
        O7.Intrinsics.e(context, "context");
        // Created once; later calls ignore their context and return the stored instance.
        if(DownloadProvider.cache == null) {
            StandaloneDatabaseProvider databaseProvider = new StandaloneDatabaseProvider(context);
            DownloadProvider.cache = new u_2(new File(context.getFilesDir(), "Downloads/hls"), new r_2(), databaseProvider);
        }
        O7.Intrinsics.b(DownloadProvider.cache);
        return DownloadProvider.cache;
    }

    /**
     * Get or create the DownloadManager instance
     */
    public static DownloadManager getDownloadManager(Context context) {
        synchronized(INSTANCE) {
            O7.Intrinsics.e(context, "context");
            // This re-locks the INSTANCE monitor already held by the outer block; Java monitors
            // are reentrant, so it does not block.
            synchronized(INSTANCE) {
                if(DownloadProvider.downloadManager == null) {
                    StandaloneDatabaseProvider databaseProvider = new StandaloneDatabaseProvider(context);
                    q_2 factory = new q_2(0);
                    DownloadProvider.downloadManager = new DownloadManager(context, databaseProvider, getCache(context), factory, Executors.newFixedThreadPool(6));
                }
            }
            return DownloadProvider.downloadManager;
        }
    }
}
