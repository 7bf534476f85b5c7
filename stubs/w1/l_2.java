// Stand-in for media3's DownloadManager (media3 not served on Maven Central): keeps the downloads,
// copies each request's bytes into the cache directory and tells the listeners on the main thread.
package w1;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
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
    private final Handler handler = new Handler(Looper.getMainLooper());

    public l_2(Context context, f1.a_2 databaseProvider, h1.u_2 cache, g1.g_2 dataSourceFactory, Executor executor) {
        this.context = context;
        this.cache = cache;
        this.dataSourceFactory = dataSourceFactory;
        this.executor = executor;
    }

    // setRequirements
    public void d(z1.a_2 requirements) {
        this.requirements = requirements;
    }

    public File fileFor(p_2 request) {
        return new File(cache.dir, Integer.toHexString(request.x.hashCode()));
    }

    public void addDownload(p_2 request) {
        c_2 old = b.d(request.x);
        // A queued, running or finished download is left as it is.
        if (old != null && old.b != 1 && old.b != 4) {
            return;
        }
        m_2 progress = new m_2();
        update(new c_2(request, 0, 0, progress));
        executor.execute(() -> download(request, progress));
    }

    public void setStopReason(String id, int stopReason) {
        c_2 download = b.d(id);
        if (download != null && download.b != 3) {
            update(new c_2(download.a, stopReason == 0 ? 0 : 1, stopReason, download.h));
        }
    }

    public void resumeDownloads() {
        for (c_2 download : b.all()) {
            if (download.b == 1 || download.b == 4) {
                addDownload(download.a);
            }
        }
    }

    public void removeDownload(String id) {
        c_2 download;
        synchronized (b) {
            download = b.downloads.remove(id);
        }
        if (download == null) {
            return;
        }
        fileFor(download.a).delete();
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
        return current != null && current.a == request && (current.b == 0 || current.b == 2);
    }

    private void download(p_2 request, m_2 progress) {
        if (!stillWanted(request)) {
            return;
        }
        update(new c_2(request, 2, 0, progress));
        try {
            URLConnection connection = new URL(request.y.toString()).openConnection();
            long length = connection.getContentLengthLong();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(fileFor(request))) {
                byte[] buffer = new byte[16384];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (!stillWanted(request)) {
                        return;
                    }
                    out.write(buffer, 0, read);
                    progress.a += read;
                    if (length > 0) {
                        progress.b = 100f * progress.a / length;
                    }
                }
            }
            progress.b = 100f;
            if (stillWanted(request)) {
                update(new c_2(request, 3, 0, progress));
            }
        } catch (IOException e) {
            if (stillWanted(request)) {
                update(new c_2(request, 4, 0, progress));
            }
        }
    }
}
