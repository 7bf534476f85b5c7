// Stand-in for the Cast MediaSeekOptions: resume state (0 keep, 1 play, 2 pause), position in ms,
// and whether to seek to the live edge.
package x3;

public final class p_2 {
    public final int resumeState;
    public final long position;
    public final boolean seekToInfinite;

    public p_2(int resumeState, long position, boolean seekToInfinite) {
        this.resumeState = resumeState;
        this.position = position;
        this.seekToInfinite = seekToInfinite;
    }
}
