/*
 * Robolectric tests that drive the video compression plugin through an AppSession, which takes
 * text command lines and returns the lines the app printed in answer. Most tests copy the sample
 * video under a fresh name, send compressVideo with JSON built by compress, wait, and hand the
 * collected lines to replies. replies matches each metadata reply to its source by the path hash
 * that ends the output file name. The resampler and readVideoMetadata are called directly, with
 * the metadata retriever's Robolectric shadow fed registered values. cache is the folder that
 * outputs land in and that clearCache empties.
 */
package app.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import java.io.File;
import java.nio.ShortBuffer;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;
import start.AppSession;

@RunWith(RobolectricTestRunner.class)
public class VideoCompressTest {
    /**
     * Prefix of both the command lines sent and the reply lines printed; replies skips its length
     * plus the reply marker to reach the reply text.
     */
    static final String M = "method flutter_video_compressor ";
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Compressed outputs are asserted to land directly in this folder, and clearCache is asserted
     * to empty it.
     */
    final File cache = app.getExternalFilesDir("flutter_video_compress");

    /** A copy of the sample video (1280x720, 3 s, no audio) under the name. */
    String sample(String name) throws Exception {
        // REPLACE_EXISTING lets a test reuse a name. Distinct names give distinct path hashes,
        // which replies needs to tell the outputs apart.
        File file = new File(app.getCacheDir(), name);
        // Read from the source tree: the build filters test resources, which would spoil a binary copy.
        Files.copy(Paths.get("src/test/resources/app/video/sample.mp4"), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return file.getPath();
    }

    static String compress(String path, String args) {
        // args is empty or starts with a comma, and path is inserted unescaped, so it must hold no
        // quote. Example: compress("/c/s.mp4", ", \"quality\": 1") gives the line M +
        // compressVideo {"path": "/c/s.mp4", "quality": 1}.
        return M + "compressVideo {\"path\": \"" + path + "\"" + args + "}";
    }

    /** compressVideo's replies: the metadata by source path (found by the hash in the output name), or the text. */
    static Map<String, Object> replies(List<String> out, String... paths) throws Exception {
        Map<String, Object> replies = new HashMap<>();
        for (String line : out) {
            // A metadata reply is printed as a quoted JSON string; "compressVideo: \"" is 16
            // characters, which is the offset used below.
            if (line.startsWith(M + "compressVideo: \"")) {
                // Drops the prefix and the closing quote, then undoes the string escaping of
                // quotes and backslashes so JSONObject can parse the object.
                String text = line.substring(M.length() + 16, line.length() - 1).replace("\\\"", "\"").replace("\\\\", "\\");
                JSONObject metadata = new JSONObject(text);
                for (String path : paths) {
                    // Only a source whose hashCode ends the output name gets the metadata; a reply
                    // matching none of the given paths is dropped.
                    if (metadata.getString("path").endsWith(path.hashCode() + ".mp4")) {
                        replies.put(path, metadata);
                    }
                }
            } else if (line.startsWith(M + "compressVideo: ")) {
                replies.merge(line.substring(M.length() + 15), 1, (a, b) -> (Integer) a + 1);
            }
        }
        return replies;
    }

    @Test
    public void compressVideoWritesTheOutputReportsProgressAndRepliesItsMetadata() throws Exception {
        String path = sample("source.mp4");
        // Three seconds of waiting covers the 3 s clip; deleteOrigin is checked at the end.
        List<String> out = new AppSession().run(compress(path, ", \"quality\": 1, \"deleteOrigin\": true"), "wait 3000");
        List<String> progress = new ArrayList<>();
        out.stream().filter(line -> line.contains("invoke updateProgress")).forEach(progress::add);
        // Exactly ten progress events are expected, and the last one must report 100.0.
        assertEquals(out.toString(), 10, progress.size());
        assertEquals("to dart flutter_video_compressor: invoke updateProgress 100.0", progress.get(9));
        JSONObject metadata = (JSONObject) replies(out, path).get(path);
        File output = new File(metadata.getString("path"));
        assertEquals(cache, output.getParentFile());
        // The output name is VID_ followed only by digits, dashes and spaces, so it does not carry
        // the source's path hash.
        assertTrue(output.getName(), output.getName().matches("VID_[-0-9 ]+\\.mp4"));
        assertEquals(output.length(), metadata.getLong("filesize"));
        // Quality 1 halves the 1280x720 sample to 640x360. Duration stays 3000 ms, orientation is
        // 0 and the title is empty.
        assertEquals("640x360 3000 0 ''", metadata.getLong("width") + "x" + metadata.getLong("height") + " "
                + metadata.getLong("duration") + " " + metadata.getInt("orientation") + " '" + metadata.getString("title") + "'");
        assertFalse("deleteOrigin removes the source", new File(path).exists());
    }

    @Test
    public void cancelCompressionStopsTheRunningCompression() throws Exception {
        // The cancel is sent 300 ms into the run, and the session then waits 1.5 s for anything
        // further.
        List<String> out = new AppSession().run(compress(sample("source.mp4"), ""), "wait 300", M + "cancelCompression", "wait 1500");
        int cancel = out.indexOf(M + "cancelCompression: false");
        // cancelCompression itself answers false, yet it must arrive among the first eight lines,
        // that is, before the run could have finished.
        assertTrue("cancelled while running: " + out, cancel >= 0 && cancel < 8);
        // After the cancel reply, the only line allowed is compressVideo answering null: no more
        // progress and no metadata.
        assertEquals(out.toString(), List.of(M + "compressVideo: null"), out.subList(cancel + 1, out.size()));
    }

    @Test
    public void clearCacheDeletesTheFolderContents() throws Exception {
        // A nested folder holding a file checks that clearCache removes subfolders, not just
        // top-level files.
        assertTrue(new File(cache, "old").mkdir() && new File(cache, "old/VID_1.mp4").createNewFile());
        assertEquals(List.of(M + "clearCache: true"), new AppSession().run(M + "clearCache"));
        assertFalse(new File(cache, "old").exists());
    }

    @Test
    public void qualityPicksTheOutputSize() throws Exception {
        // Paired by index with sizes: qualities 0 and 3 keep 1280x720, 2 gives 1138x640, 5 gives
        // 960x540 and 9 gives 604x340.
        String[] qualities = {"0", "2", "3", "5", "9"};
        String[] sizes = {"1280x720", "1138x640", "1280x720", "960x540", "604x340"};
        String[] paths = new String[qualities.length];
        AppSession session = new AppSession();
        for (int i = 0; i < qualities.length; i++) {
            paths[i] = sample("q" + qualities[i] + ".mp4");
            // The lines printed by each call are dropped; all five replies are expected during the
            // single wait that follows.
            session.run(compress(paths[i], ", \"quality\": " + qualities[i] + ", \"frameRate\": 24"));
        }
        Map<String, Object> replies = replies(session.run("wait 4000"), paths);
        for (int i = 0; i < qualities.length; i++) {
            JSONObject metadata = (JSONObject) replies.get(paths[i]);
            assertEquals("quality " + qualities[i], sizes[i], metadata.getLong("width") + "x" + metadata.getLong("height"));
        }
    }

    @Test
    public void trimmedSourceKeepsTheTimeBetweenStartAndEnd() throws Exception {
        String path = sample("trim.mp4");
        Map<String, Object> replies = replies(new AppSession().run(
                compress(path, ", \"trimStartTime\": 1, \"trimEndTime\": 2"), "wait 2500"), path);
        // Trimming from 1 s to 2 s of the 3 s sample leaves 1000 ms.
        assertEquals(1000, ((JSONObject) replies.get(path)).getLong("duration"));
    }

    @Test
    public void failedCompressionsReplyNullOrAnError() throws Exception {
        // A text file with a video extension is the second failure case, next to a reversed trim
        // and a start time without an end time.
        File text = new File(app.getCacheDir(), "notes.mp4");
        Files.writeString(text.toPath(), "not a video");
        Map<String, Object> replies = replies(new AppSession().run(
                compress(sample("a.mp4"), ", \"trimStartTime\": 2, \"trimEndTime\": 1"),
                compress(text.getPath(), ""),
                compress(sample("b.mp4"), ", \"trimStartTime\": 1"), "wait 2500"));
        // remove both checks and drops the null count: two of the three calls must answer null.
        assertEquals(replies.toString(), 2, replies.remove("null"));
        assertEquals(replies.toString(), 1, replies.size());
        // The one key left is the remaining call's reply text, which must start with "error".
        assertTrue(replies.toString(), replies.keySet().iterator().next().startsWith("error"));
    }

    /** Mono frames 0, 1, 2, ... resampled by the mode (9 down, other up); the number of frames written. */
    static int resampled(int mode, int frames, int from, int to) {
        ShortBuffer input = ShortBuffer.allocate(frames);
        for (int i = 0; i < frames; i++) {
            input.put((short) i);
        }
        ShortBuffer output = ShortBuffer.allocate(frames * 2);
        new app.media.MediaSupport(mode).resampleAudio(input.flip(), from, output, to, 1);
        assertEquals(0, output.get(0));
        return output.position();
    }

    @Test
    public void audioResamplersWriteEveryFrameTheRatesAskFor() {
        // 240 frames at 48000 Hz to 40000 Hz gives 240 × 40000 / 48000 = 200 frames.
        assertEquals(200, resampled(9, 240, 48000, 40000));
        // Going up, 200 frames at 40000 Hz to 48000 Hz gives 200 × 48000 / 40000 = 240.
        assertEquals(240, resampled(0, 200, 40000, 48000));
        // With equal rates, both the downsampling mode and the upsampling mode must keep every
        // frame.
        assertEquals(300, resampled(9, 300, 44100, 44100));
        assertEquals(300, resampled(0, 300, 44100, 44100));
    }

    @Test
    public void metadataWithoutTitleAuthorOrDurationAndRotated() throws Exception {
        // An empty file gives filesize 0. The shadow keys its values by the DataSource, which is
        // built from the same file URI.
        File file = new File(app.getCacheDir(), "registered.mp4");
        assertTrue(file.createNewFile());
        DataSource source = DataSource.toDataSource(app, Uri.fromFile(file));
        // With nothing registered, the duration falls back to 0.
        assertEquals(0, VideoCompressPlugin.readVideoMetadata(new VideoCompressPlugin(), app, file.getPath()).getLong("duration"));
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "5000");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "1920");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1080");
        // JSONObject.toString escapes every slash as \/. Missing title and author come out as
        // empty strings, not as absent keys.
        assertEquals("{\"path\":\"" + file.getPath().replace("/", "\\/") + "\",\"title\":\"\",\"author\":\"\",\"width\":1920,"
                + "\"height\":1080,\"filesize\":0,\"duration\":5000,\"orientation\":0}",
                VideoCompressPlugin.readVideoMetadata(new VideoCompressPlugin(), app, file.getPath()).toString());
        // Once a rotation of 90 is registered, width and height are swapped in the reply and
        // orientation reports 90.
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "90");
        JSONObject rotated = VideoCompressPlugin.readVideoMetadata(new VideoCompressPlugin(), app, file.getPath());
        assertEquals("1080x1920 90", rotated.getLong("width") + "x" + rotated.getLong("height") + " " + rotated.getInt("orientation"));
    }
}
