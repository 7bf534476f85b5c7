// Stand-in for media3's TrackSelectionOverride.
package a1;

public final class l0_2 {
    public final k0_2 mediaTrackGroup;
    public final int trackIndex;

    public l0_2(k0_2 group, int trackIndex) {
        this.mediaTrackGroup = group;
        // No range check here; media3 throws IndexOutOfBoundsException.
        this.trackIndex = trackIndex;
    }
}
