// Stand-in for media3's Download (media3 not served on Maven Central).
package androidx.media3.exoplayer.offline;

public final class Download {
    // state: 0 queued, 1 stopped, 2 downloading, 3 completed, 4 failed, 5 removing; the progress is
    // shared by all snapshots of one download
    public final DownloadRequest request;
    public final int state;
    public final int stopReason;
    public final DownloadProgress progress;

    public Download(DownloadRequest request, int state, int stopReason, DownloadProgress progress) {
        this.request = request;
        this.state = state;
        this.stopReason = stopReason;
        this.progress = progress;
    }
}
