// Stand-in for media3's DownloadProgress (media3 not served on Maven Central).
package w1;

public final class m_2 {
    public volatile long a;
    public volatile float b;
}
