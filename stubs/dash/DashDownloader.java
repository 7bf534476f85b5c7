// Stand-in for media3's DashDownloader factory (media3 not served on Maven Central).
package dash;

public final class DashDownloader extends offline.DownloaderFactory {
    public DashDownloader(datasource.DataSourceFactory dataSourceFactory) {
        super(dataSourceFactory);
    }
}
