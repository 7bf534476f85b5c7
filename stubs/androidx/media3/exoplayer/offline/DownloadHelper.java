// Stand-in for media3's DownloadHelper (media3 not served on Maven Central): reads an HLS playlist to
// find its variants (one video track group); durationUs reads a stream's duration for the player stand-in.
package androidx.media3.exoplayer.offline;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class DownloadHelper {
    public interface Callback {
        void onPrepared(DownloadHelper helper);

        void onPrepareError(DownloadHelper helper, IOException e);
    }

    public static final class MediaPreparer {
        // one entry per prepared period
        public final Object[] mediaPeriods;

        public MediaPreparer(Object[] mediaPeriods) {
            this.mediaPeriods = mediaPeriods;
        }
    }

    public final common.SourceSpec mediaItem;
    public final Uri uri;
    // 0 = nothing to prepare (progressive media), 2 = prepared to select tracks
    public final int mode;
    public boolean isPreparedWithMedia;
    public MediaPreparer mediaPreparer;
    public D1.u0[] trackGroupArrays = new D1.u0[0];

    private DownloadHelper(common.SourceSpec mediaItem) {
        this.mediaItem = mediaItem;
        this.uri = mediaItem.localConfiguration.uri;
        this.mode = util.MediaUtil.inferContentType(uri, mediaItem.localConfiguration.mimeType) == 4 ? 0 : 2;
    }

    public static DownloadHelper forMediaItem(common.SourceSpec mediaItem, j1.j renderersFactory, g1.g_2 dataSourceFactory) {
        // The factories are ignored; media3 uses them to build the renderers and load the media.
        return new DownloadHelper(mediaItem);
    }

    // The callback runs on the calling thread's looper.
    public void prepare(Callback callback) {
        Handler handler = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
        if (mode == 0) {
            handler.post(() -> callback.onPrepared(this));
            return;
        }
        new Thread(() -> {
            try {
                prepareTracks();
                handler.post(() -> callback.onPrepared(this));
            } catch (IOException | RuntimeException e) {
                IOException error = e instanceof IOException ? (IOException) e : new IOException(e);
                handler.post(() -> callback.onPrepareError(this, error));
            }
        }).start();
    }

    public void assertPreparedWithMedia() {
        util.Checks.checkState(mode != 0);
        util.Checks.checkState(isPreparedWithMedia);
    }

    public void release() {
        // Only clears the flag; media3 also releases its media source and track selector.
        isPreparedWithMedia = false;
    }

    public DownloadRequest getDownloadRequest(String id, List streamKeys) {
        return new DownloadRequest(id, uri, streamKeys);
    }

    private static List<String> read(Uri uri) throws IOException {
        List<String> lines = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new URL(uri.toString()).openStream(), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                lines.add(line.trim());
            }
        }
        return lines;
    }

    private static String attribute(String line, String name) {
        for (String part : line.substring(line.indexOf(':') + 1).split(",")) {
            if (part.startsWith(name + "=")) {
                return part.substring(name.length() + 1);
            }
        }
        return null;
    }

    /** The duration of the HLS stream at uri: the sum of its first variant's segments (its own when it has no variants). */
    public static long durationUs(Uri uri) throws IOException {
        return durationUs(uri, read(uri));
    }

    private static long durationUs(Uri uri, List<String> lines) throws IOException {
        for (int i = 0; i + 1 < lines.size(); i++) {
            if (lines.get(i).startsWith("#EXT-X-STREAM-INF:")) {
                lines = read(Uri.parse(new URL(new URL(uri.toString()), lines.get(i + 1)).toString()));
                break;
            }
        }
        long total = 0;
        for (String line : lines) {
            if (line.startsWith("#EXTINF:")) {
                int end = line.indexOf(',');
                total += (long) (Double.parseDouble(line.substring(8, end < 0 ? line.length() : end)) * 1000000);
            }
        }
        return total;
    }

    private void prepareTracks() throws IOException {
        // Reads the URI directly as an HLS playlist whatever its type; media3 prepares it through
        // a media source and also handles DASH and SmoothStreaming.
        List<String> lines = read(uri);
        List<a1.r_2> formats = new ArrayList<>();
        for (String line : lines) {
            if (line.startsWith("#EXT-X-STREAM-INF:")) {
                a1.r_2 format = new a1.r_2();
                String bandwidth = attribute(line, "BANDWIDTH");
                String resolution = attribute(line, "RESOLUTION");
                if (bandwidth != null) {
                    format.h = Integer.parseInt(bandwidth);
                }
                if (resolution != null) {
                    String[] size = resolution.split("x");
                    format.u = Integer.parseInt(size[0]);
                    format.v = Integer.parseInt(size[1]);
                }
                formats.add(format);
            }
        }
        // As media3 loads the first media playlist too, one that can't be read fails the preparation.
        durationUs(uri, lines);
        a1.k0_2[] groups = formats.isEmpty() ? new a1.k0_2[0] : new a1.k0_2[] {new a1.k0_2("0", 2, formats.toArray(new a1.r_2[0]))};
        trackGroupArrays = new D1.u0[] {new D1.u0(groups)};
        mediaPreparer = new MediaPreparer(new Object[] {uri});
        isPreparedWithMedia = true;
    }
}
