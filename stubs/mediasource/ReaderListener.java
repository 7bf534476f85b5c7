// Stand-in for media3 reader listener (media3 not served on Maven Central).
package mediasource;

public interface ReaderListener {
}
