// Stand-in for media3's download request byte range (media3 not served on Maven Central).
package offline;

public final class ClippingConfig {
    public long startMs;
    public long endMs = -1L;
}
