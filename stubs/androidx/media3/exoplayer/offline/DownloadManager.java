// Stand-in for media3's DownloadManager (media3 not served on Maven Central): keeps the downloads, copies
// each request's playlist, the chosen variant playlists (every one for a request without stream keys) and
// their segments into the cache on its executor once the requirements are met, and tells the listeners on
// the main thread.
package androidx.media3.exoplayer.offline;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import androidx.media3.database.StandaloneDatabaseProvider;
import androidx.media3.exoplayer.scheduler.Requirements;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executor;

public final class DownloadManager {
    public interface Listener {
        default void onDownloadRemoved(DownloadManager downloadManager, Download download) {
        }

        /**
         * Neither onIdle nor onInitialized is ever called here; media3 calls them on becoming idle
         * and on loading its index.
         */
        default void onIdle(DownloadManager downloadManager, boolean idle) {
        }

        default void onInitialized(DownloadManager downloadManager) {
        }

        default void onDownloadChanged(DownloadManager downloadManager, Download download) {
        }
    }

    public final Context context;
    public final h1.u_2 cache;
    public final g1.g_2 dataSourceFactory;
    public final Executor executor;
    public final CopyOnWriteArraySet<Listener> listeners = new CopyOnWriteArraySet<>();
    public final DownloadIndex downloadIndex = new DownloadIndex();
    public Requirements requirements;
    // the cached files of each download, by id
    private final HashMap<String, List<File>> files = new HashMap<>();
    /**
     * Listeners always hear on the main looper; media3 uses the looper of the thread that made the
     * manager.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public DownloadManager(Context context, StandaloneDatabaseProvider databaseProvider, h1.u_2 cache, g1.g_2 dataSourceFactory, Executor executor) {
        this.context = context;
        this.cache = cache;
        this.dataSourceFactory = dataSourceFactory;
        this.executor = executor;
    }

    // Queued downloads start once the new requirements are met.
    public void setRequirements(Requirements requirements) {
        this.requirements = requirements;
        startQueued();
    }

    // bit 1: a connected network, bit 2: an unmetered one
    public boolean requirementsMet() {
        // Only the network bits count here; media3 also honours its idle, charging and storage
        // bits.
        int flags = requirements == null ? 0 : requirements.requirements;
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        boolean connected = network != null && network.isConnected();
        return ((flags & 3) == 0 || connected) && ((flags & 2) == 0 || !connectivity.isActiveNetworkMetered());
    }

    public void addDownload(DownloadRequest request) {
        Download old = downloadIndex.getDownload(request.id);
        // A queued, running or finished download is left as it is.
        if (old != null && old.state != 1 && old.state != 4) {
            return;
        }
        update(new Download(request, 0, 0, new DownloadProgress()));
        startQueued();
    }

    private synchronized void startQueued() {
        // Checked only on setRequirements and addDownload; media3 also starts queued downloads
        // when its watcher sees the network return.
        if (!requirementsMet()) {
            return;
        }
        // All start at once; media3 caps parallel downloads, three by default.
        for (Download download : downloadIndex.all()) {
            if (download.state == 0) {
                update(new Download(download.request, 2, 0, download.progress));
                executor.execute(() -> download(download.request, download.progress));
            }
        }
    }

    public void setStopReason(String id, int stopReason) {
        Download download = downloadIndex.getDownload(id);
        if (download != null && download.state != 3) {
            update(new Download(download.request, stopReason == 0 ? 0 : 1, stopReason, download.progress));
        }
    }

    // Stopped and failed downloads are queued again.
    public void resumeDownloads() {
        for (Download download : downloadIndex.all()) {
            if (download.state == 1 || download.state == 4) {
                addDownload(download.request);
            }
        }
    }

    public void removeDownload(String id) {
        Download download;
        List<File> cached;
        synchronized (downloadIndex) {
            download = downloadIndex.downloads.remove(id);
            cached = files.remove(id);
        }
        if (download == null) {
            return;
        }
        if (cached != null) {
            // Deleted at once on the caller's thread; media3 deletes on its own thread while the
            // download is removing.
            cached.forEach(File::delete);
        }
        Download removed = new Download(download.request, 5, download.stopReason, download.progress);
        handler.post(() -> {
            for (Listener listener : listeners) {
                listener.onDownloadRemoved(this, removed);
            }
        });
    }

    private void update(Download download) {
        synchronized (downloadIndex) {
            downloadIndex.downloads.put(download.request.id, download);
        }
        handler.post(() -> {
            for (Listener listener : listeners) {
                listener.onDownloadChanged(this, download);
            }
        });
    }

    private boolean stillWanted(DownloadRequest request) {
        Download current = downloadIndex.getDownload(request.id);
        return current != null && current.request == request && current.state == 2;
    }

    // Copies url into the cache and returns its text.
    private String fetch(String url, DownloadRequest request, DownloadProgress progress) throws IOException {
        File file = cache.file(url);
        file.getParentFile().mkdirs();
        // Reads the URL directly; media3 reads through the given data source factory.
        try (InputStream in = new URL(url).openStream()) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        synchronized (downloadIndex) {
            files.computeIfAbsent(request.id, id -> new ArrayList<>()).add(file);
        }
        progress.bytesDownloaded += file.length();
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    // The lines of a playlist that name other files (variants or segments), resolved against its url.
    private static List<String> uris(String url, String playlist) throws IOException {
        List<String> uris = new ArrayList<>();
        for (String line : playlist.split("\n")) {
            line = line.trim();
            if (!line.isEmpty() && !line.startsWith("#")) {
                uris.add(new URL(new URL(url), line).toString());
            }
        }
        return uris;
    }

    private void download(DownloadRequest request, DownloadProgress progress) {
        try {
            String url = request.uri.toString();
            String playlist = fetch(url, request, progress);
            List<String> variants = uris(url, playlist);
            List<String> segments = new ArrayList<>();
            if (!playlist.contains("#EXT-X-STREAM-INF:")) {
                // A media playlist names its segments itself.
                segments = variants;
                variants = new ArrayList<>();
            } else if (!request.streamKeys.isEmpty()) {
                // The keys pick variants of the one video group; without keys every variant is fetched.
                List<String> picked = new ArrayList<>();
                for (Object key : request.streamKeys) {
                    picked.add(variants.get(((a1.d0_2) key).streamIndex));
                }
                variants = picked;
            }
            for (String variant : variants) {
                segments.addAll(uris(variant, fetch(variant, request, progress)));
            }
            int total = 1 + variants.size() + segments.size();
            for (int i = 0; i < segments.size() && stillWanted(request); i++) {
                fetch(segments.get(i), request, progress);
                progress.percentDownloaded = 100f * (total - segments.size() + i + 1) / total;
            }
            if (stillWanted(request)) {
                update(new Download(request, 3, 0, progress));
            }
        } catch (IOException | RuntimeException e) {
            if (stillWanted(request)) {
                // Fails on the first error; media3 retries several times first.
                update(new Download(request, 4, 0, progress));
            }
        }
    }
}
