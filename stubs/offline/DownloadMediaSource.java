// Stand-in for media3's ProgressiveDownloader (media3 not served on Maven Central).
package offline;

import java.util.concurrent.ExecutorService;

public final class DownloadMediaSource implements MediaSource {
    public final common.SourceSpec sourceSpec;
    public final datasource.DataSourceFactory dataSourceFactory;
    public final ExecutorService executor;
    public final long startMs;
    public final long endMs;

    /**
     * Only stores its arguments, while media3's ProgressiveDownloader also downloads, cancels and
     * removes.
     */
    public DownloadMediaSource(common.SourceSpec sourceSpec, datasource.DataSourceFactory dataSourceFactory, ExecutorService executor, long startMs, long endMs) {
        this.sourceSpec = sourceSpec;
        this.dataSourceFactory = dataSourceFactory;
        this.executor = executor;
        this.startMs = startMs;
        this.endMs = endMs;
    }
}
