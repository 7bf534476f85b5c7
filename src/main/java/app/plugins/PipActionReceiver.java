/*
 * Applies the picture-in-picture control buttons to one player. The plugin points the receiver at
 * the current player with updatePlayer. Each broadcast reads its "action_type" extra, changes that
 * player, and then calls the ApiHandler callback so the PiP actions are rebuilt from the new
 * state.
 */
package app.plugins;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import camera.bridge.D_2;

/**
 * Receives the picture-in-picture control broadcasts ("action_type" rewind, pause or forward),
 * applies them to the current player and lets the callback rebuild the PiP actions.
 */
public final class PipActionReceiver extends BroadcastReceiver {
    public final ApiHandler callback;
    /**
     * Null until updatePlayer is called; broadcasts that arrive while it is null are ignored.
     */
    public VideoPlayer player;

    public PipActionReceiver(ApiHandler callback) {
        this.callback = callback;
    }

    public void updatePlayer(VideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Read once into a local, so an updatePlayer call during handling does not switch players
        // halfway.
        VideoPlayer current = player;
        if (current == null) return;
        D_2 exo = (D_2) current.player;
        String action = intent.getStringExtra("action_type");
        if ("rewind".equals(action)) {
            // Steps back 10 seconds but never before 0; at 4000 ms the target would be -6000, so
            // playback goes to 0.
            exo.seekTo(Math.max(0, exo.getCurrentPosition() - 10000));
        } else if ("forward".equals(action)) {
            // Steps forward 10 seconds with no upper bound here.
            exo.seekTo(exo.getCurrentPosition() + 10000);
        } else if ("pause".equals(action)) {
            // One action for both states: it toggles.
            if (exo.x()) exo.g(); else exo.play();
        }
        // Runs after every broadcast with a player set, including ones with an unknown or missing
        // action.
        callback.onPipAction(current);
    }
}
