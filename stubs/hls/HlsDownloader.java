// Stand-in for media3's HlsDownloader factory (media3 not served on Maven Central).
package hls;

public final class HlsDownloader extends offline.DownloaderFactory {
    public HlsDownloader(datasource.DataSourceFactory dataSourceFactory) {
        super(dataSourceFactory);
    }
}
