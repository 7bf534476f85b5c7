// Stand-in for media3's MediaCodecInfo (media3 not served on Maven Central).
package codecs;

public class CodecInfo {
    public String name;
    public boolean prefersBlockModel;
}
