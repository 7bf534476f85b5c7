// Stand-in for media3's ExoPlayer interface (media3 not served on Maven Central).
package androidx.media3.exoplayer;

public interface ExoPlayer extends a1.a0_2 {
}
