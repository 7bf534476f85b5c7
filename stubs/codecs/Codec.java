// Stand-in for media3's MediaCodecAdapter (media3 not served on Maven Central).
package codecs;

public interface Codec {
}
