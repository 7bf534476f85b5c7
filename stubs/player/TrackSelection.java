// Stand-in for media3's TrackSelectionOverride (a track group and the chosen track indices).
package player;

import java.util.List;

public class TrackSelection {
    public final MediaItemKey key;
    public final List tracks;

    public TrackSelection(MediaItemKey key, List tracks) {
        this.key = key;
        this.tracks = tracks;
    }
}
