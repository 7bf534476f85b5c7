// Stand-in for a media3 reader factory interface (media3 not served on Maven Central).
package mediasource;

public interface MediaSourceAdapter {
    reading.ReadableSource createReader(ReaderConfig config, ReaderListener listener);

    reading.ReadableSource createEmptyReader();
}
