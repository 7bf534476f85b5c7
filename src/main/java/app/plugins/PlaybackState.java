/*
 * Carries a player's play and buffer positions across the channel as a two-element list.
 */
package app.plugins;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Pigeon message: the play and buffer positions in milliseconds. */
public final class PlaybackState {
    public Long playPosition;
    public Long bufferPosition;

    /**
     * Play position at index 0 and buffer position at index 1, the indexes that fromList reads.
     */
    public List<Object> toList() {
        return new ArrayList<>(Arrays.asList(playPosition, bufferPosition));
    }

    public static PlaybackState fromList(List<Object> list) {
        PlaybackState state = new PlaybackState();
        state.playPosition = (Long) list.get(0);
        state.bufferPosition = (Long) list.get(1);
        return state;
    }
}
