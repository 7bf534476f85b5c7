// Stand-in for media3's BasePlayer: keeps the playlist, play-when-ready and the playback state,
// and tells its listeners when they change.
package a1;

import common.SourceSpec;

import java.util.ArrayList;
import java.util.List;

public abstract class e_2 implements a0_2 {
    public static final int STATE_IDLE = 1, STATE_BUFFERING = 2, STATE_READY = 3, STATE_ENDED = 4;
    public final List<SourceSpec> items = new ArrayList<>();
    public boolean playWhenReady;
    public int playbackState = STATE_IDLE;
    /** Listener set (Y_2 listeners). */
    public final d1.ListenerSet m = new d1.ListenerSet();

    /** getCurrentMediaItem. */
    public final SourceSpec d() {
        // Always the first item; media3 returns the one at the current index.
        return items.isEmpty() ? null : items.get(0);
    }

    /** replaceMediaItem. */
    public final void h0(int index, SourceSpec item) {
        items.set(index, item);
    }

    /** isPlaying. */
    public final boolean x() {
        // Ignores playback suppression, which media3 also requires to be none.
        return playWhenReady && playbackState == STATE_READY;
    }

    /** pause: playback stops at the current position. */
    public final void g() {
        setPlayWhenReady(false);
    }

    public final void play() {
        setPlayWhenReady(true);
    }

    public void setPlayWhenReady(boolean play) {
        boolean was = x();
        playWhenReady = play;
        if (was != x()) {
            for (Object l : m.listeners) ((Y_2) l).onIsPlayingChanged(x());
        }
    }

    public void setPlaybackState(int state) {
        if (state == playbackState) return;
        boolean was = x();
        playbackState = state;
        for (Object l : m.listeners) ((Y_2) l).onPlaybackStateChanged(state);
        if (was != x()) {
            for (Object l : m.listeners) ((Y_2) l).onIsPlayingChanged(x());
        }
    }
}
