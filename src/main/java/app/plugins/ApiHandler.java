/*
 * Serves the plugin-wide video player calls from Dart. Each handler instance is bound to one
 * channel by its kind. onMessage takes the message as the argument list and runs handle, which
 * switches on kind and calls into the shared VideoPlayerPlugin, its players collection, the host
 * activity or the static fields of FullscreenActivity. A PipActionReceiver holds the kind 15
 * instance and calls onPipAction after it has changed a player.
 */
package app.plugins;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.List;
import io.flutter.plugin.common.MessageHandler;
import io.flutter.plugin.common.Reply;

/**
 * Serves one AndroidVideoPlayerApi channel of the plugin; kind picks the method (see
 * VideoPlayerPlugin.setUp). Kind 15 is not a channel: it is the picture-in-picture callback that
 * refreshes the PiP actions after a control was used.
 */
public final class ApiHandler implements MessageHandler<Object> {
    /**
     * Shared with every other handler, so all channels act on the same player collection and
     * activity.
     */
    public final VideoPlayerPlugin plugin;
    /**
     * Fixed at construction: 0 to 14 select a channel method, and 15 is used only through
     * onPipAction; any other value makes handle throw.
     */
    public final int kind;

    public ApiHandler(VideoPlayerPlugin plugin, int kind) {
        this.plugin = plugin;
        this.kind = kind;
    }

    /** Kind 15: the PiP controls changed the player's state, so its actions are rebuilt. */
    public void onPipAction(VideoPlayer player) {
        plugin.updatePictureInPictureParams(player);
    }

    @Override
    public void onMessage(Object message, Reply<Object> reply) {
        Replies.answer(reply, () -> handle((List<Object>) message));
    }

    /**
     * Needs an attached activity, because the check goes through its package manager; with no
     * activity, PiP counts as unsupported.
     */
    private boolean hasPipFeature() {
        Activity activity = plugin.activity;
        return activity != null && activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE);
    }

    private Object handle(List<Object> args) {
        VideoPlayerPlugin p = plugin;
        switch (kind) {
            // Each player is released before the collection is cleared; clearing alone would drop
            // the players without releasing them.
            case 0: // initialize: releases every player left from an earlier start
                for (int i = 0; i < p.players.size(); i++) {
                    p.players.valueAt(i).release();
                }
                p.players.clear();
                return null;
            case 1:
                return p.getAssetFilePath((String) args.get(0), (String) args.get(1));
            case 2:
                // Checks the same PiP feature as case 3, but only from Android 12 (API 31) upward.
                return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && hasPipFeature();
            case 3:
                // Checks the PiP feature from Android 8.0 (API 26) upward, the level where the
                // platform PiP API starts.
                return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && hasPipFeature();
            case 4:
                p.setMuxData(id(args.get(0)), (MuxData) args.get(1));
                return null;
            case 5:
                p.setMediaSessionInfo(id(args.get(0)), (MediaSessionInfo) args.get(1));
                return null;
            case 6:
                p.enterPictureInPicture(id(args.get(0)));
                return null;
            case 7: { // stopPictureInPicture: the activity comes back to the front in full size
                VideoPlayer player = p.players.get(id(args.get(0)));
                Activity activity = p.activity;
                if (activity != null) {
                    // FLAG_ACTIVITY_REORDER_TO_FRONT brings the running instance of the activity's
                    // own class to the front instead of stacking a new one.
                    activity.startActivity(new Intent(activity, activity.getClass()).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
                }
                // The player is told it left PiP even when there is no activity to bring forward;
                // an unknown id does nothing here.
                if (player != null) player.onPictureInPictureChanged(false);
                return null;
            }
            case 8:
                p.setAutoPictureInPicture(id(args.get(0)), (PipSettings) args.get(1));
                return null;
            case 9: { // enterFullscreen: opens the player's fullscreen screen; its result comes back with request code 0
                VideoPlayer player = p.players.get(id(args.get(0)));
                if (player == null) throw new IllegalStateException("No player found with playerId <" + args.get(0) + ">");
                // Must be set before the screen starts, because FullscreenActivity.onCreate reads
                // this static field to find its player.
                FullscreenActivity.player = player;
                p.activity.startActivityForResult(new Intent(p.activity, FullscreenActivity.class), 0);
                return null;
            }
            case 10: // exitFullscreen: the app closes the screen (reported as closed)
                // Does nothing when no fullscreen screen is open.
                if (FullscreenActivity.current != null) FullscreenActivity.current.close(Activity.RESULT_OK);
                return null;
            case 11:
                return p.createPlayerForPlatformView((CreationOptions) args.get(0));
            case 12:
                return p.createPlayerForTextureView((CreationOptions) args.get(0));
            case 13:
                p.disposePlayer(id(args.get(0)));
                return null;
            case 14:
                // Sets the flag on the plugin's shared options object.
                p.playerOptions.mixWithOthers = (Boolean) args.get(0);
                return null;
            default:
                throw new IllegalStateException("No channel for handler kind " + kind);
        }
    }

    /**
     * The standard codec delivers whole numbers as Integer or Long depending on size, so both go
     * through Number; for example Integer 5 becomes 5L, and null stays null.
     */
    static Long id(Object value) {
        return value == null ? null : ((Number) value).longValue();
    }
}
