// Stand-in for media3's Timeline.Window.
package a1;

public final class i0_2 {
    /** Duration in microseconds. */
    public long m = -9223372036854775807L;
}
