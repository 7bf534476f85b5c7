// Stand-in for media3's MediaCodecAdapter output callback (media3 not served on Maven Central).
package output;

public interface CodecCallback {
}
