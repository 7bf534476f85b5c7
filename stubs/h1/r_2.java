// Stand-in for media3's NoOpCacheEvictor (media3 not served on Maven Central).
package h1;

public final class r_2 {
}
