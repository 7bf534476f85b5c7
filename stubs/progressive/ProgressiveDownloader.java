// Stand-in for media3's ProgressiveDownloader factory (media3 not served on Maven Central).
package progressive;

public final class ProgressiveDownloader extends offline.DownloaderFactory {
    public ProgressiveDownloader(datasource.DataSourceFactory dataSourceFactory) {
        super(dataSourceFactory);
    }
}
