/*
 * Tests the HLS downloader plugin end to end. A loopback HttpServer serves the FILES playlists and
 * segments, test methods send Pigeon calls through AppSession, and runUntil keeps waiting until
 * the event lines show the wanted status. Afterwards the download cache is checked for the files
 * that should, or should not, have been fetched. The server threads read segmentDelayMs and
 * available, and tests change them to slow down or fail segment requests. start runs before each
 * test to launch the server, build base and listen on the events channel, and stop shuts the
 * server down.
 */
package download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.BackgroundServiceStartNotAllowedException;
import android.content.ComponentName;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadProgress;
import androidx.media3.exoplayer.offline.DownloadRequest;
import app.plugins.DownloadedVideoSource;
import app.plugins.CreationOptions;
import app.plugins.VideoPlayerPlugin;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import start.AppSession;

/** The HLS downloader as Dart calls it, against a master playlist (two variants of 4+4+2 s) served on loopback. */
@RunWith(RobolectricTestRunner.class)
public class HlsDownloaderTest {
    /**
     * Prefix of every host call line sent to the downloader API.
     */
    static final String API = "call dev.flutter.pigeon.hls_downloader.HlsDownloaderApi.";
    /**
     * Prefix of every event line the plugin sends to Dart; the JSON payload and id follow it.
     */
    static final String EVENTS = "to dart flutter.io/hls_downloader/events: event ";
    /**
     * Each variant has three segments of 4, 4 and 2 s, 10 s in total. Segment bodies are two-byte
     * strings, so cache checks only test that files exist.
     */
    static final Map<String, String> FILES = Map.of(
            "/master.m3u8", "#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=800000,RESOLUTION=640x360\nlow.m3u8\n"
                    + "#EXT-X-STREAM-INF:BANDWIDTH=2000000,RESOLUTION=1280x720\nhigh.m3u8\n",
            "/low.m3u8", "#EXTM3U\n#EXTINF:4.0,\nlow0.ts\n#EXTINF:4.0,\nlow1.ts\n#EXTINF:2.0,\nlow2.ts\n#EXT-X-ENDLIST\n",
            "/high.m3u8", "#EXTM3U\n#EXTINF:4.0,\nhigh0.ts\n#EXTINF:4.0,\nhigh1.ts\n#EXTINF:2.0,\nhigh2.ts\n#EXT-X-ENDLIST\n",
            "/low0.ts", "l0", "/low1.ts", "l1", "/low2.ts", "l2", "/high0.ts", "h0", "/high1.ts", "h1", "/high2.ts", "h2");

    HttpServer server;
    String base;
    /**
     * Volatile because the test thread writes it while the server's pool threads read it for each
     * request.
     */
    volatile int segmentDelayMs;
    /**
     * Volatile for the same reason; tests flip it to make segments fail and then recover.
     */
    volatile boolean available = true;
    AppSession app;

    @Before
    public void start() throws Exception {
        // Port 0 lets the system pick a free port, and base is then built from the actual port.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A cached pool lets a delayed segment request run alongside playlist requests instead of
        // queueing behind them.
        server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        server.createContext("/", exchange -> {
            String body = FILES.get(exchange.getRequestURI().getPath());
            boolean segment = exchange.getRequestURI().getPath().endsWith(".ts");
            try {
                // Only segments are delayed; playlists sleep 0 ms.
                Thread.sleep(segment ? segmentDelayMs : 0);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            // While unavailable, segments fail (503).
            int status = body == null ? 404 : segment && !available ? 503 : 200;
            byte[] bytes = status == 200 ? body.getBytes(StandardCharsets.UTF_8) : new byte[0];
            // A length of -1 tells HttpServer that there is no body, which every non-200 status
            // uses; the empty array write is harmless.
            exchange.sendResponseHeaders(status, status == 200 ? bytes.length : -1);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        app = new AppSession();
        // Without this listen line, event lines would not be printed, and runUntil would never see
        // a status.
        app.run("listen flutter.io/hls_downloader/events");
    }

    @After
    public void stop() {
        // Stops at once, so blocked delayed requests are not waited on.
        server.stop(0);
    }

    String download(String id, String resolution) {
        // The arguments are id, master URL, title "T", null, and then either a resolution list of
        // width, height, bandwidth and size, or null. Example: download("d1", "null") requests
        // every variant.
        return API + "download [@129[\"" + id + "\", \"" + base + "master.m3u8\", \"T\", null, " + resolution + "]]";
    }

    /** Runs the lines, then waits (up to 10 s) until what they printed satisfies done. */
    List<String> runUntil(java.util.function.Predicate<String> done, String... lines) throws Exception {
        List<String> out = app.run(lines);
        // done sees the list's toString, so a predicate can match text that spans several lines.
        for (int i = 0; i < 100 && !done.test(out.toString()); i++) {
            out.addAll(app.run("wait 100"));
        }
        return out;
    }

    /**
     * Same lookup as the other plugin finders: the one HlsDownloaderPlugin among the engine's
     * plugins.
     */
    HlsDownloaderPlugin plugin() {
        return (HlsDownloaderPlugin) app.controller.get().flutterEngine.plugins.stream()
                .filter(p -> p instanceof HlsDownloaderPlugin).findFirst().get();
    }

    @Test
    public void checkStatusListsTheVariantsWithSizesFromTheDuration() throws Exception {
        // Stops at the first reply line; checkStatus fetches the playlists but sends no events.
        List<String> out = runUntil(s -> s.contains("reply"), API + "checkStatus [\"" + base + "master.m3u8\"]");
        // 10 s: 800 kbit/s gives 1 MB, 2 Mbit/s gives 2.5 MB
        assertEquals(List.of("reply dev.flutter.pigeon.hls_downloader.HlsDownloaderApi.checkStatus: "
                + "[[@128[640L, 360L, 800000L, 1000000L], @128[1280L, 720L, 2000000L, 2500000L]]]"), out);
    }

    @Test
    public void downloadGoesFromIdleThroughProgressToFinishedWithTheChosenVariantCached() throws Exception {
        // A 500 ms delay per segment makes sure at least one progress event comes before finished.
        segmentDelayMs = 500;
        List<String> out = runUntil(s -> s.contains("finished"), download("d1", "[1280, 720, 2000000, 2500000]"));
        assertEquals("reply dev.flutter.pigeon.hls_downloader.HlsDownloaderApi.download: [null]", out.get(0));
        // The first event after the reply is idle, before any progress.
        assertEquals(EVENTS + "{\"payload\": {\"status\": \"idle\"}, \"id\": \"d1\"}", out.get(1));
        assertTrue(out.toString(), out.get(2).matches(".*\\{\"progress\": \\d+, \"status\": \"progress\"}, \"id\": \"d1\"}"));
        // The cache key is the manifest URL, then "#" and the chosen variant's stream key as three
        // numbers joined by dots; the state mapping test shows how several keys are joined.
        assertEquals(EVENTS + "{\"payload\": {\"cacheKey\": \"" + base + "master.m3u8#0.0.1\", \"status\": \"finished\"}, \"id\": \"d1\"}",
                out.get(out.size() - 1));
        h1.u_2 cache = DownloadProvider.getCache(app.controller.get());
        // Only the 1280x720 variant's playlist and segments are cached, along with the master
        // playlist; a low-variant segment must be absent.
        for (String name : List.of("master.m3u8", "high.m3u8", "high0.ts", "high2.ts")) {
            assertTrue(name, cache.file(base + name).exists());
        }
        assertFalse(cache.file(base + "low0.ts").exists());
    }

    @Test
    public void aResolutionThatMatchesNoVariantDownloadsEveryVariant() throws Exception {
        // With no variant at 1920x1080, the key has no fragment and every playlist and segment of
        // both variants is fetched.
        List<String> out = runUntil(s -> s.contains("finished"), download("d2", "[1920, 1080, 4000000, 5000000]"));
        assertEquals(EVENTS + "{\"payload\": {\"cacheKey\": \"" + base + "master.m3u8\", \"status\": \"finished\"}, \"id\": \"d2\"}",
                out.get(out.size() - 1));
        h1.u_2 cache = DownloadProvider.getCache(app.controller.get());
        for (String name : List.of("low.m3u8", "low0.ts", "low1.ts", "low2.ts", "high.m3u8", "high0.ts", "high1.ts", "high2.ts")) {
            assertTrue(name, cache.file(base + name).exists());
        }
    }

    @Test
    public void stopDownloadStopsAndRemovesARunningDownload() throws Exception {
        segmentDelayMs = 500;
        // Waits only until the first progress event, so the download is still running when the
        // stop arrives.
        runUntil(s -> s.contains("progress\""), download("d3", "null"));
        // The expected output holds just these two replies, so no event may be printed during the
        // 1.5 s after stopDownload.
        List<String> out = app.run(API + "stopDownload [\"d3\"]", "wait 1500", API + "getManifestUrl [\"d3\"]");
        assertEquals(List.of("reply dev.flutter.pigeon.hls_downloader.HlsDownloaderApi.stopDownload: [null]",
                "reply dev.flutter.pigeon.hls_downloader.HlsDownloaderApi.getManifestUrl: [null]"), out);
        // Stopping also removes what was cached, including the master playlist.
        assertFalse(DownloadProvider.getCache(app.controller.get()).file(base + "master.m3u8").exists());
    }

    @Test
    public void resumeDownloadsRetriesAFailedDownload() throws Exception {
        // Every segment answers 503 while available is false, so the download ends with an error
        // event.
        available = false;
        assertTrue(runUntil(s -> s.contains("error"), download("d4", "null")).toString().contains("\"error\"}, \"id\": \"d4\""));
        available = true;
        // resumeDownloads restarts the failed download once segments are served again; it goes
        // through idle again before finishing.
        List<String> out = runUntil(s -> s.contains("finished"), API + "resumeDownloads");
        assertEquals("reply dev.flutter.pigeon.hls_downloader.HlsDownloaderApi.resumeDownloads: [null]", out.get(0));
        assertTrue(out.toString(), out.get(1).contains("\"idle\"") && out.get(out.size() - 1).contains("\"finished\""));
    }

    @Test
    public void setRequirementsUnmeteredOnlyHoldsDownloadsOnTheMeteredNetwork() throws Exception {
        List<String> out = app.run(API + "setRequirements [true]", download("d5", "null"), "wait 1000");
        // The requirement flag passed here shows up in the download manager's requirements value.
        assertEquals(3, DownloadProvider.getDownloadManager(app.controller.get()).requirements.requirements);
        // While the requirement is on, the download must not finish within the first second.
        assertFalse(out.toString(), out.toString().contains("finished"));
        // Lifting the requirement alone lets the held download run to its finished event.
        out = runUntil(s -> s.contains("finished"), API + "setRequirements [false]");
        assertTrue(out.toString(), out.get(out.size() - 1).contains("\"finished\"}, \"id\": \"d5\""));
    }

    @Test
    public void getManifestUrlGivesTheCacheKeyOrNull() throws Exception {
        runUntil(s -> s.contains("finished"), download("d6", "[640, 360, 800000, 1000000]"));
        // The 640x360 variant is the first, so its key ends in 0.0.0; an unknown id answers null
        // instead of an error.
        assertEquals(List.of("reply dev.flutter.pigeon.hls_downloader.HlsDownloaderApi.getManifestUrl: [\"" + base + "master.m3u8#0.0.0\"]",
                        "reply dev.flutter.pigeon.hls_downloader.HlsDownloaderApi.getManifestUrl: [null]"),
                app.run(API + "getManifestUrl [\"d6\"]", API + "getManifestUrl [\"unknown\"]"));
    }

    @Test
    public void aFinishedDownloadPlaysFromTheDownloadCache() throws Exception {
        String key = base + "master.m3u8#0.0.1";
        runUntil(s -> s.contains("finished"), download("d8", "[1280, 720, 2000000, 2500000]"));
        // With the server down, a working source can only come from the download cache.
        server.stop(0);
        List<String> out = app.run("call dev.flutter.pigeon.video_player_android.AndroidVideoPlayerApi.createForTextureView [@131[\""
                + key + "\", null, {\"X-Local\": \"1\"}, null, null]]");
        // Creating the player must succeed and reply with a player message.
        assertTrue(out.toString(), out.get(0).contains("createForTextureView: [@132["));
        // The source reads the download cache, with the cache key's stream keys and without its fragment.
        VideoPlayerPlugin player = (VideoPlayerPlugin) app.controller.get().flutterEngine.plugins.stream()
                .filter(p -> p instanceof VideoPlayerPlugin).findFirst().get();
        // The options list follows the creation call: URL, null, the header map, null, null.
        CreationOptions input = CreationOptions.fromList(java.util.Arrays.asList(key, null, Map.of("X-Local", "1"), null, null));
        DownloadedVideoSource source = (DownloadedVideoSource) player.createMediaSource(input);
        // The cast chain reaches the cache inside the factory that the source builds; it must be
        // the very instance DownloadProvider returns.
        h1.u_2 cache = ((h1.d_2) ((D1.t_2) source.buildMediaSourceFactory(app.controller.get())).b).x;
        assertTrue(cache == DownloadProvider.getCache(app.controller.get()) && cache.file(base + "master.m3u8").exists());
        common.ItemConfig item = source.buildMediaItem().localConfiguration;
        // The cache key's fragment turns into the item's stream keys, and the URI loses the
        // fragment.
        assertEquals(base + "master.m3u8 [0.0.1]", item.uri + " " + item.streamKeys);
    }

    @Test
    public void unreachableContentAnswersWithErrors() throws Exception {
        String url = base + "missing.m3u8";
        // Waits until the checkStatus reply and an error both appear; the download's error arrives
        // as an event.
        List<String> out = runUntil(s -> s.contains("checkStatus") && s.contains("error"),
                API + "checkStatus [\"" + url + "\"]", API + "download [@129[\"d7\", \"" + url + "\", \"T\", null, null]]");
        // The missing playlist answers 404, which reaches Dart as a FileNotFoundException error
        // reply.
        assertTrue(out.toString(), out.toString().contains("checkStatus: [\"FileNotFoundException\""));
        assertTrue(out.toString(), out.toString().contains("{\"payload\": {\"status\": \"error\"}, \"id\": \"d7\"}"));
    }

    @Test
    public void downloadStatesMapToStatuses() throws Exception {
        // Two stream keys check the key format: each key's three numbers joined by dots, and keys
        // joined by semicolons.
        DownloadRequest request = new DownloadRequest("s", android.net.Uri.parse("u.m3u8"), List.of(new a1.d0_2(0, 1, 2), new a1.d0_2(0, 2, 0)));
        DownloadStateNotifier notifier = new DownloadStateNotifier(plugin());
        // Posted to the main looper so that handleDownload runs there; the app.run call below
        // collects what it prints.
        new Handler(Looper.getMainLooper()).post(() -> {
            // Of Media3 states 0 to 5, only queued (0) gives idle, completed (3) gives finished
            // with the cache key, and failed (4) gives error; the others send nothing.
            for (int state = 0; state <= 5; state++) {
                notifier.handleDownload(new Download(request, state, 0, new DownloadProgress()));
            }
        });
        assertEquals(List.of(EVENTS + "{\"payload\": {\"status\": \"idle\"}, \"id\": \"s\"}",
                EVENTS + "{\"payload\": {\"cacheKey\": \"u.m3u8#0.1.2;0.2.0\", \"status\": \"finished\"}, \"id\": \"s\"}",
                EVENTS + "{\"payload\": {\"status\": \"error\"}, \"id\": \"s\"}"), app.run("# states 0 to 5"));
        // A request with no stream keys gets the bare URI as its key, without a "#".
        assertEquals("u.m3u8", HlsDownloaderPlugin.buildCacheKey(new DownloadRequest("s", android.net.Uri.parse("u.m3u8"), List.of())));
    }

    @Test
    public void aBackgroundStartRefusedIsRetriedOnTheNextResumeOnly() throws Exception {
        HlsDownloaderPlugin plugin = plugin();
        List<Intent> started = new java.util.ArrayList<>();
        // A one-element array lets the anonymous ContextWrapper see each refusal the loop sets.
        RuntimeException[] refusal = {null};
        plugin.setContext(new ContextWrapper(plugin.getContext()) {
            @Override
            public ComponentName startService(Intent service) {
                if (refusal[0] != null) {
                    throw refusal[0];
                }
                started.add(service);
                return service.getComponent();
            }
        });
        // Two refusals mean a start from the background was not allowed; a SecurityException is a
        // different kind of failure.
        for (RuntimeException e : List.of(new BackgroundServiceStartNotAllowedException("app is in background"),
                new IllegalStateException("Not allowed to start service: app is in background"), new SecurityException("no"))) {
            refusal[0] = e;
            // Paused with the refusal active, resumeDownloads fails to start the service.
            app.controller.pause();
            app.run(API + "resumeDownloads");
            refusal[0] = null;
            // The refusal is cleared before resuming, so any retry at this point succeeds and is
            // recorded.
            app.controller.resume();
            // Only the two refusals of a background start are tried again on resume.
            assertEquals(e.toString(), e instanceof SecurityException ? 0 : 1, started.size());
            started.clear();
            // A second pause and resume must start nothing, so a refused start is retried only on
            // the first resume after it.
            app.controller.pause().resume();
            assertEquals(0, started.size());
        }
    }
}
