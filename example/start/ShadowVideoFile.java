/*
 * Answers MediaMetadataRetriever queries in tests from a local MP4's own header. setDataSource
 * reads the whole file and finds moov. It takes the duration from mvhd, and the size and rotation
 * from the tkhd of the first track with a positive width, and registers them under the Uri's
 * DataSource. It then lets the base shadow select that source. box scans one level of sibling
 * boxes and is called once for each level of nesting. A read or parse failure is swallowed,
 * keeping whatever had been registered before it.
 */
package start;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

/**
 * Plays the device's media framework for MediaMetadataRetriever (registered in robolectric.properties):
 * a local MP4 file (a path or file: Uri) gets what its header declares, the duration (mvhd) and the video
 * track's size and rotation (tkhd); title and author are not read. Anything else answers as Robolectric's
 * shadow does, with what a test registered.
 */
@Implements(MediaMetadataRetriever.class)
public class ShadowVideoFile extends ShadowMediaMetadataRetriever {
    @Implementation
    @Override
    protected void setDataSource(Context context, Uri uri) {
        String scheme = uri.getScheme();
        try {
            // Only a Uri with no scheme or a file: scheme is read from disk; the whole file is
            // held in a heap buffer, which reads big-endian as the box format needs.
            ByteBuffer mp4 = ByteBuffer.wrap(Files.readAllBytes(Paths.get(scheme == null || scheme.equals("file") ? uri.getPath() : "")));
            int moov = box(mp4, 0, mp4.limit(), "moov");
            // mvhd is searched only among moov's children, from just past moov's 8-byte header to
            // moov's end.
            int mvhd = box(mp4, moov + 8, moov + mp4.getInt(moov), "mvhd");
            if (mvhd >= 0) {
                DataSource source = DataSource.toDataSource(context, uri);
                boolean v1 = mp4.get(mvhd + 8) == 1;
                // Version 1 holds a 64-bit duration with the timescale at 28; version 0 a 32-bit
                // duration, read unsigned, with the timescale at 20. Example: duration 3000 at
                // timescale 600 gives 3000 * 1000 / 600 = 5000 ms.
                long duration = v1 ? mp4.getLong(mvhd + 32) : mp4.getInt(mvhd + 24) & 0xffffffffL;
                addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "" + duration * 1000 / mp4.getInt(mvhd + (v1 ? 28 : 20)));
                for (int trak = box(mp4, moov + 8, moov + mp4.getInt(moov), "trak"); trak >= 0; trak = box(mp4, trak + mp4.getInt(trak), moov + mp4.getInt(moov), "trak")) {
                    int tkhd = box(mp4, trak + 8, trak + mp4.getInt(trak), "tkhd");
                    // at is the start of the display matrix, 60 bytes into a version 1 tkhd and 48
                    // into version 0; width and height follow it at +36 and +40 as 16.16 fixed
                    // point.
                    int at = tkhd + (mp4.get(tkhd + 8) == 1 ? 60 : 48);
                    int a = mp4.getInt(at);
                    int b = mp4.getInt(at + 4);
                    // Audio tracks have zero width, so the first track with a positive width is
                    // taken as the video and the loop stops there.
                    if (mp4.getInt(at + 36) > 0) {
                        addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "" + (mp4.getInt(at + 36) >> 16));
                        addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "" + (mp4.getInt(at + 40) >> 16));
                        // From matrix entries a and b: a zero with b positive gives 90, a zero
                        // otherwise 270, a negative 180, anything else 0.
                        addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, a == 0 ? b > 0 ? "90" : "270" : a < 0 ? "180" : "0");
                        break;
                    }
                }
            }
        } catch (Exception e) {
            // Not a readable MP4 file: only what was registered answers.
        }
        // Runs in every case and after the metadata is added, so the base shadow answers from what
        // was just registered or from earlier test data.
        super.setDataSource(context, uri);
    }

    static int box(ByteBuffer mp4, int from, int to, String type) {
        // Each box starts with a 4-byte size and a 4-byte type; a size under 8 ends the scan, so
        // it never loops on a zero size, and a box whose header would pass to is not looked at.
        for (int at = from; at >= 0 && at + 8 <= to && mp4.getInt(at) >= 8; at += mp4.getInt(at)) {
            if (new String(mp4.array(), at + 4, 4, StandardCharsets.ISO_8859_1).equals(type)) {
                return at;
            }
        }
        return -1;
    }
}
