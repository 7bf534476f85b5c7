// Stand-in for media3's segment downloader factories (media3 not served on Maven Central).
package offline;

import java.util.concurrent.ExecutorService;

public class DownloaderFactory {
    public final datasource.DataSourceFactory dataSourceFactory;
    public ExecutorService executor;
    public int group = -1;
    public int track = -1;

    public DownloaderFactory(datasource.DataSourceFactory dataSourceFactory) {
        this.dataSourceFactory = dataSourceFactory;
    }

    public DownloaderFactory selectGroup(int group) {
        this.group = group;
        return this;
    }

    public DownloaderFactory selectTrack(int track) {
        this.track = track;
        return this;
    }

    public DownloaderFactory create(ExecutorService executor) {
        this.executor = executor;
        return this;
    }

    public MediaSource build(common.SourceSpec sourceSpec) {
        return new DownloadMediaSource(sourceSpec, dataSourceFactory, executor, 0L, -1L);
    }
}
