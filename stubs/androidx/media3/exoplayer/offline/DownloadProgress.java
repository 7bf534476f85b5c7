// Stand-in for media3's DownloadProgress (media3 not served on Maven Central).
package androidx.media3.exoplayer.offline;

public final class DownloadProgress {
    public volatile long bytesDownloaded;
    public volatile float percentDownloaded;
}
