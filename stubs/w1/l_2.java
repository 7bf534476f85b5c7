// Stand-in for media3's DownloadManager (media3 not served on Maven Central): keeps the downloads, copies
// each request's playlist, the chosen variant playlists (every one for a request without stream keys) and
// their segments into the cache on its executor once the requirements are met, and tells the listeners on
// the main thread.
package w1;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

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

public final class l_2 {
    public final Context context;
    public final h1.u_2 cache;
    public final g1.g_2 dataSourceFactory;
    public final Executor executor;
    public final CopyOnWriteArraySet<j> e = new CopyOnWriteArraySet<>();
    public final k_2 b = new k_2();
    public z1.a_2 requirements;
    // the cached files of each download, by id
    private final HashMap<String, List<File>> files = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public l_2(Context context, f1.a_2 databaseProvider, h1.u_2 cache, g1.g_2 dataSourceFactory, Executor executor) {
        this.context = context;
        this.cache = cache;
        this.dataSourceFactory = dataSourceFactory;
        this.executor = executor;
    }

    // setRequirements: queued downloads start once the new requirements are met
    public void d(z1.a_2 requirements) {
        this.requirements = requirements;
        startQueued();
    }

    // bit 1: a connected network, bit 2: an unmetered one
    public boolean requirementsMet() {
        int flags = requirements == null ? 0 : requirements.a;
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        boolean connected = network != null && network.isConnected();
        return ((flags & 3) == 0 || connected) && ((flags & 2) == 0 || !connectivity.isActiveNetworkMetered());
    }

    public void addDownload(p_2 request) {
        c_2 old = b.d(request.x);
        // A queued, running or finished download is left as it is.
        if (old != null && old.b != 1 && old.b != 4) {
            return;
        }
        update(new c_2(request, 0, 0, new m_2()));
        startQueued();
    }

    private synchronized void startQueued() {
        if (!requirementsMet()) {
            return;
        }
        for (c_2 download : b.all()) {
            if (download.b == 0) {
                update(new c_2(download.a, 2, 0, download.h));
                executor.execute(() -> download(download.a, download.h));
            }
        }
    }

    public void setStopReason(String id, int stopReason) {
        c_2 download = b.d(id);
        if (download != null && download.b != 3) {
            update(new c_2(download.a, stopReason == 0 ? 0 : 1, stopReason, download.h));
        }
    }

    // Stopped and failed downloads are queued again.
    public void resumeDownloads() {
        for (c_2 download : b.all()) {
            if (download.b == 1 || download.b == 4) {
                addDownload(download.a);
            }
        }
    }

    public void removeDownload(String id) {
        c_2 download;
        List<File> cached;
        synchronized (b) {
            download = b.downloads.remove(id);
            cached = files.remove(id);
        }
        if (download == null) {
            return;
        }
        if (cached != null) {
            cached.forEach(File::delete);
        }
        c_2 removed = new c_2(download.a, 5, download.f, download.h);
        handler.post(() -> {
            for (j listener : e) {
                listener.a(this, removed);
            }
        });
    }

    private void update(c_2 download) {
        synchronized (b) {
            b.downloads.put(download.a.x, download);
        }
        handler.post(() -> {
            for (j listener : e) {
                listener.f(this, download);
            }
        });
    }

    private boolean stillWanted(p_2 request) {
        c_2 current = b.d(request.x);
        return current != null && current.a == request && current.b == 2;
    }

    // Copies url into the cache and returns its text.
    private String fetch(String url, p_2 request, m_2 progress) throws IOException {
        File file = cache.file(url);
        file.getParentFile().mkdirs();
        try (InputStream in = new URL(url).openStream()) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        synchronized (b) {
            files.computeIfAbsent(request.x, id -> new ArrayList<>()).add(file);
        }
        progress.a += file.length();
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

    private void download(p_2 request, m_2 progress) {
        try {
            String url = request.y.toString();
            String playlist = fetch(url, request, progress);
            List<String> variants = uris(url, playlist);
            List<String> segments = new ArrayList<>();
            if (!playlist.contains("#EXT-X-STREAM-INF:")) {
                // A media playlist names its segments itself.
                segments = variants;
                variants = new ArrayList<>();
            } else if (!request.A.isEmpty()) {
                // The keys pick variants of the one video group; without keys every variant is fetched.
                List<String> picked = new ArrayList<>();
                for (Object key : request.A) {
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
                progress.b = 100f * (total - segments.size() + i + 1) / total;
            }
            if (stillWanted(request)) {
                update(new c_2(request, 3, 0, progress));
            }
        } catch (IOException | RuntimeException e) {
            if (stillWanted(request)) {
                update(new c_2(request, 4, 0, progress));
            }
        }
    }
}
