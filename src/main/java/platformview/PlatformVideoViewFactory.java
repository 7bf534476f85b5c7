/*
 * Looks up a player by id in the shared LongSparseArray and returns a new SurfaceView bound to it.
 * The view's surface lifecycle drives the player's output: creation hands the surface to the
 * player and destruction clears it. Each call makes a separate view and adds its own callback.
 */
package platformview;

import android.content.Context;
import android.util.LongSparseArray;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import java.util.List;
import java.util.Map;

import app.plugins.VideoPlayer;
import camera.bridge.D_2;
import lookup.LookupHolder;

/** Platform-view factory: makes a surface view that shows the player whose id the creation args carry. */
public final class PlatformVideoViewFactory {
    /** Holds the plugin's players by id. */
    public final LookupHolder players;

    public PlatformVideoViewFactory(LookupHolder players) {
        this.players = players;
    }

    /** The args are the player id, a {"playerId": id} map or a one-element list. */
    public View create(Context context, int viewId, Object args) {
        // Example: {"playerId": 3}, [3] and 3 all resolve to id 3, and any Number type works.
        Object id = args instanceof Map ? ((Map) args).get("playerId") : args instanceof List ? ((List) args).get(0) : args;
        // players.value must hold a LongSparseArray of VideoPlayer; an id that is not a Number
        // fails with ClassCastException.
        VideoPlayer player = ((LongSparseArray<VideoPlayer>) players.value).get(((Number) id).longValue());
        if (player == null) throw new IllegalStateException("No player found with playerId <" + id + ">");
        // Only players built on D_2 can be shown this way; for any other player the cast throws.
        D_2 exo = (D_2) player.player;
        SurfaceView view = new SurfaceView(context);
        view.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                exo.setVideoSurface(holder.getSurface());
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Clearing the surface on destroy stops the player from using a surface that is
                // about to be released.
                exo.setVideoSurface(null);
            }
        });
        return view;
    }
}
