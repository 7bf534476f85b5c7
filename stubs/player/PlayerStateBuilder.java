// Stand-in for media3's TrackSelectionParameters.Builder (overrides only).
package player;

import java.util.LinkedHashMap;

public class PlayerStateBuilder {
    public final LinkedHashMap<MediaItemKey, TrackSelection> selections = new LinkedHashMap<>();

    public PlayerStateBuilder clearSelections() {
        selections.clear();
        return this;
    }

    public PlayerStateBuilder addSelection(TrackSelection selection) {
        selections.put(selection.key, selection);
        return this;
    }

    public PlayerState build() {
        return new PlayerState(new collect.ImmutableMapping(selections));
    }
}
