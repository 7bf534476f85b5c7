// Stand-in for media3's RtpDataChannel (media3 not served on Maven Central).
package pipes;

public interface PipePair {
}
