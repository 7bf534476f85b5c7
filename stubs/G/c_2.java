// Stand-in for a shrinker-merged task; kind 4 is the transcoder library's transcode job on its options.
// The encoder is not served, so the job writes a copy of the source (first data source; samples copied
// as they are) whose MP4 header declares what the options ask for: the video track's size after the
// resizers and, for a trimmed source, the trimmed duration. Frame rate, bit rate and audio options are
// not applied. It writes in ten paced steps, reporting progress, then completion, cancellation (the
// thread interrupted) or failure to the options' listener on the options' handler.
package G;

import android.os.Handler;

import com.otaliastudios.transcoder.TranscoderListener;
import com.otaliastudios.transcoder.TranscoderOptions;
import com.otaliastudios.transcoder.source.TrimDataSource;
import com.otaliastudios.transcoder.source.UriDataSource;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public final class c_2 implements Runnable {
    public final int a;
    public final Object b;

    public c_2(int kind, Object target) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public final void run() {
        if (a != 4) {
            return;
        }
        TranscoderOptions options = (TranscoderOptions) b;
        TranscoderListener listener = options.listener;
        Handler handler = options.listenerHandler;
        try {
            Object source = options.videoDataSources.get(0);
            TrimDataSource trim = source instanceof TrimDataSource ? (TrimDataSource) source : null;
            byte[] data = (trim != null ? trim.source : (UriDataSource) source).read();
            ByteBuffer mp4 = ByteBuffer.wrap(data);
            int moov = box(mp4, 0, data.length, "moov");
            if (moov < 0) {
                throw new IOException("not an MP4 video: no movie box");
            }
            int moovEnd = moov + mp4.getInt(moov);
            int mvhd = box(mp4, moov + 8, moovEnd, "mvhd");
            boolean v1 = mp4.get(mvhd + 8) == 1;
            long duration = -1;
            if (trim != null) {
                if (trim.getDurationUs() <= 0) {
                    throw new IllegalArgumentException("Trim values cannot be greater than media duration.");
                }
                duration = trim.getDurationUs() * mp4.getInt(mvhd + (v1 ? 28 : 20)) / 1000000L;
                put(mp4, mvhd + (v1 ? 32 : 24), v1, duration);
            }
            for (int trak = box(mp4, moov + 8, moovEnd, "trak"); trak >= 0; trak = box(mp4, trak + mp4.getInt(trak), moovEnd, "trak")) {
                int tkhd = box(mp4, trak + 8, trak + mp4.getInt(trak), "tkhd");
                boolean t1 = mp4.get(tkhd + 8) == 1;
                // Only the mvhd and tkhd boxes get the trimmed duration. The media headers and
                // sample tables still describe the whole source, unlike the library's output,
                // which holds only the trimmed samples.
                if (duration >= 0) {
                    put(mp4, tkhd + (t1 ? 36 : 28), t1, duration);
                }
                int at = tkhd + (t1 ? 96 : 84);
                int[] size = {mp4.getInt(at) >> 16, mp4.getInt(at + 4) >> 16};
                if (size[0] > 0) {
                    // Only a video track has a size.
                    size = options.videoTrackStrategy.options.a.getOutputSize(size);
                    // Only the tkhd width and height change here. The sample description keeps the
                    // source's coded size, while the library re-encodes the frames to the new
                    // size.
                    mp4.putInt(at, size[0] << 16).putInt(at + 4, size[1] << 16);
                }
            }
            try (FileOutputStream out = new FileOutputStream(options.dataSink.outputPath)) {
                for (int step = 1; step <= 10; step++) {
                    // Stands in for the encoder's work on this part; cancelling interrupts it.
                    Thread.sleep(100);
                    int from = (step - 1) * data.length / 10;
                    out.write(data, from, step * data.length / 10 - from);
                    double progress = step / 10.0;
                    handler.post(() -> listener.onTranscodeProgress(progress));
                }
            }
            handler.post(() -> listener.onTranscodeCompleted(0));
        } catch (InterruptedException e) {
            handler.post(listener::onTranscodeCanceled);
        } catch (Exception e) {
            handler.post(() -> listener.onTranscodeFailed(e));
        }
    }

    /** Offset of the first box of the type in [from, to), or -1. */
    static int box(ByteBuffer mp4, int from, int to, String type) {
        for (int at = from; at + 8 <= to && mp4.getInt(at) >= 8; at += mp4.getInt(at)) {
            if (new String(mp4.array(), at + 4, 4, StandardCharsets.ISO_8859_1).equals(type)) {
                return at;
            }
        }
        return -1;
    }

    static void put(ByteBuffer mp4, int at, boolean wide, long value) {
        if (wide) {
            mp4.putLong(at, value);
        } else {
            mp4.putInt(at, (int) value);
        }
    }
}
