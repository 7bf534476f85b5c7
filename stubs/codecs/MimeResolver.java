// Stand-in for media3's MediaCodecUtil.getAlternativeCodecMimeType (media3 not served on Maven Central).
package codecs;

public final class MimeResolver {
    // Dolby Vision may decode with an HEVC codec; other formats have no alternative.
    public static String alternativeMimeType(media.TrackFormat format) {
        // Always HEVC in this stub; media3 picks HEVC, AVC or AV1 from the Dolby Vision profile.
        return "video/dolby-vision".equals(format.mimeType) ? "video/hevc" : null;
    }
}
