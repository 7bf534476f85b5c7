/*
 * Polls the activity every 500 ms on the main looper. attach starts or restarts the polling for a
 * player, run reschedules itself on each pass, and detach stops the polling and clears all state.
 * Only a change from true to false between two polls counts as leaving PiP.
 */
package pip;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import app.plugins.ApiHandler;
import app.plugins.VideoPlayer;
import app.plugins.VideoPlayerPlugin;

/**
 * Watches the activity's picture-in-picture mode for the attached player: when the activity leaves
 * PiP, the player gets its pictureInPictureEnded event and the callback (if any) runs.
 */
public final class PipController implements Runnable {
    public final VideoPlayerPlugin plugin;
    public VideoPlayer player;
    public ApiHandler callback;
    public Handler handler;
    private boolean wasInPip;

    public PipController(VideoPlayerPlugin plugin) {
        this.plugin = plugin;
    }

    public void attach(VideoPlayer player, ApiHandler callback) {
        this.player = player;
        this.callback = callback;
        if (handler == null) handler = new Handler(Looper.getMainLooper());
        // Removing first keeps a repeated attach from running two polling loops at once.
        handler.removeCallbacks(this);
        handler.postDelayed(this, 500);
    }

    public void detach() {
        if (handler != null) handler.removeCallbacks(this);
        player = null;
        callback = null;
        handler = null;
        wasInPip = false;
    }

    @Override
    public void run() {
        Activity activity = plugin.activity;
        // With no player or no activity, the loop ends here without rescheduling, and only attach
        // restarts it.
        if (player == null || activity == null) return;
        boolean inPip = activity.isInPictureInPictureMode();
        if (wasInPip && !inPip) {
            player.onPictureInPictureChanged(false);
            if (callback != null) callback.onPipAction(player);
        }
        // Example: polls that see true and then false fire once, while false and then false do
        // nothing.
        wasInPip = inPip;
        handler.postDelayed(this, 500);
    }
}
