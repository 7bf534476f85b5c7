// Stand-in for media3's CacheDataSource.Factory (media3 not served on Maven Central).
package h1;

public final class d_2 implements g1.g_2 {
    // cache, upstream factory, ignore-cache-on-error flag
    public u_2 x;
    public g1.g_2 A;
    public boolean z;
}
