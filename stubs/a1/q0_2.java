// Stand-in for media3's Tracks.Group.
package a1;

public final class q0_2 {
    /** The media track group. */
    public final k0_2 b;

    public q0_2(k0_2 group) {
        this.b = group;
    }

    /** getTrackFormat. */
    public r_2 a(int trackIndex) {
        return b.d[trackIndex];
    }
}
