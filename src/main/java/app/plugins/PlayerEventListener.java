/*
 * Turns one player's state callbacks into events on an EventListenerAdapter. Buffering is tracked
 * with a flag, so each start is followed by exactly one end. The initialized event goes out only
 * on the first ready state. Subclasses can replace sendInitialized to report more than duration.
 */
package app.plugins;

import camera.bridge.D_2;
import events.EventListenerAdapter;

/**
 * Turns the player's state changes into the player's Dart events: buffering start and end,
 * initialized once the player is first ready, completed at the end, and the playing state.
 */
public class PlayerEventListener implements a1.Y_2 {
    public final D_2 player;
    public final EventListenerAdapter events;
    /**
     * Public, so code outside can see, or reset, whether the initialized event has already gone
     * out.
     */
    public boolean initialized;
    /**
     * True between a buffering state and the next state change, so onBufferingEnd fires once per
     * buffering period.
     */
    private boolean buffering;

    public PlayerEventListener(D_2 player, EventListenerAdapter events) {
        this.player = player;
        this.events = events;
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        if (state == a1.e_2.STATE_BUFFERING) {
            buffering = true;
            events.onBufferingStart();
            // Sends the buffered position with each buffering start, so Dart gets the progress as
            // soon as buffering begins.
            events.onBufferingUpdate(player.getBufferedPosition());
            // Returns early, so buffering never triggers initialized or completed.
            return;
        }
        // Any state other than buffering ends a buffering period first; for example buffering then
        // ready sends end, then initialized if it is the first ready.
        if (buffering) {
            buffering = false;
            events.onBufferingEnd();
        }
        // Later ready states, such as after a seek, send nothing more.
        if (state == a1.e_2.STATE_READY && !initialized) {
            initialized = true;
            sendInitialized();
        } else if (state == a1.e_2.STATE_ENDED) {
            events.onCompleted();
        }
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        events.onIsPlayingStateUpdate(isPlaying);
    }

    @Override
    public void k(j1.m_2 error) {
        // Forwarded with the code "VideoError", the error's text in the message and no details.
        events.onError("VideoError", "Video player had error " + error, null);
    }

    /** Size and rotation are unknown to this player, so they are sent as 0. */
    protected void sendInitialized() {
        long duration = player.getDuration();
        // A negative duration is sent as 0, so -5 becomes 0 while 90000 stays 90000.
        events.onInitialized(0, 0, duration < 0 ? 0 : duration, 0);
    }
}
