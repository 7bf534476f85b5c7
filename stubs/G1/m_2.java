// Stand-in for media3's HttpMediaDrmCallback.
package G1;

/**
 * Implements no callback interface and makes no requests, while media3's class is a
 * MediaDrmCallback that fetches keys and provisioning over HTTP.
 */
public final class m_2 {
    public final String defaultLicenseUrl;
    public final boolean forceDefaultLicenseUrl;
    public final g1.q_2 dataSourceFactory;

    public m_2(String defaultLicenseUrl, boolean forceDefaultLicenseUrl, g1.q_2 dataSourceFactory) {
        this.defaultLicenseUrl = defaultLicenseUrl;
        this.forceDefaultLicenseUrl = forceDefaultLicenseUrl;
        this.dataSourceFactory = dataSourceFactory;
    }
}
