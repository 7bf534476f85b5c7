// Stand-in for media3's MediaCodecInfo as the codec ranking reads it (media3 not served on Maven Central).
package codecs;

public abstract class CodecDetails {
    public String mimeType;

    public abstract boolean isFormatSupported(media.TrackFormat format, boolean logOnFail);

    public abstract boolean isCodecUsable(media.TrackFormat format);
}
