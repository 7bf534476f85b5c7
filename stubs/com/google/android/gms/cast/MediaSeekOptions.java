// Stand-in for the Cast MediaSeekOptions: resume state (0 keep, 1 play, 2 pause), position in ms,
// and whether to seek to the live edge.
package com.google.android.gms.cast;

public final class MediaSeekOptions {
    public final int resumeState;
    public final long position;
    public final boolean seekToInfinite;

    public MediaSeekOptions(int resumeState, long position, boolean seekToInfinite) {
        this.resumeState = resumeState;
        this.position = position;
        this.seekToInfinite = seekToInfinite;
    }
}
