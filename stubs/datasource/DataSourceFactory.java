// Stand-in for media3's DataSource.Factory as the downloader factories take it (media3 not served on Maven Central).
package datasource;

public interface DataSourceFactory {
}
