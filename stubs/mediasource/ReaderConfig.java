// Stand-in for media3 reader configuration (media3 not served on Maven Central).
package mediasource;

public class ReaderConfig {
}
