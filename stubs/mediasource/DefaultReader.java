// Stand-in for media3's default reader (media3 not served on Maven Central).
package mediasource;

public final class DefaultReader implements reading.ReadableSource {
    public final ReaderConfig config;
    public final ReaderListener listener;

    public DefaultReader() {
        this(null, null);
    }

    public DefaultReader(ReaderConfig config, ReaderListener listener) {
        this.config = config;
        this.listener = listener;
    }
}
