// Stand-in for media3's SynchronousMediaCodecAdapter (media3 not served on Maven Central).
package engine;

import android.media.MediaCodec;

public final class MediaCodecWrapper implements codecs.Codec {
    public final MediaCodec codec;
    public final Object callback;

    public MediaCodecWrapper(MediaCodec codec, output.CodecCallback callback) {
        this.codec = codec;
        this.callback = callback;
    }
}
