// Stand-in for media3's ProgressiveDownloader as its progress callback reads it (media3 not served on Maven Central).
package download;

/**
 * A running segment download whose cached-byte progress goes to its listener.
 */
public final class DownloadRunner {
    public ProgressListener progressListener;

    public DownloadRunner(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public interface ProgressListener {
        void reportProgress(long contentLength, long bytesDownloaded, float percentDownloaded);
    }
}
