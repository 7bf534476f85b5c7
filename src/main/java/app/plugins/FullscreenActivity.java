/*
 * Shows one player's video fullscreen on its own SurfaceView. The player comes from a static field
 * that must be set before the activity starts. onCreate takes over the player's video output, and
 * surfaceDestroyed gives it back to the surface it had before. The static current field lets code
 * outside close the open screen, and onPlaybackStateChanged closes it when playback ends.
 */
package app.plugins;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import camera.bridge.D_2;

/**
 * The fullscreen screen of one player: its video fills the screen in landscape with the system bars
 * hidden. It finishes with RESULT_OK when the app closes it, -2 when the video ends and
 * RESULT_CANCELED (back) otherwise; the plugin's onActivityResult (request code 0) tells Dart.
 */
public final class FullscreenActivity extends Activity implements a1.Y_2, SurfaceHolder.Callback {
    /** The player to show, set before the screen opens. */
    static VideoPlayer player;
    /** The open screen, if any. */
    static FullscreenActivity current;
    /**
     * The player of the static player field, cast once in onCreate and used by every callback.
     */
    private D_2 exo;
    /**
     * The surface the player drew on before this screen, restored when this screen's surface goes
     * away.
     */
    private Surface previousSurface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Published first, so exitFullscreen can close the screen as soon as it exists.
        current = this;
        exo = (D_2) player.player;
        // Must be read before the surface callback replaces the player's surface.
        previousSurface = exo.videoSurface;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        // Immersive sticky mode keeps the bars hidden; a swipe shows them only for a moment.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        SurfaceView view = new SurfaceView(this);
        // The player's surface changes only through these callbacks, that is, when the view's
        // surface exists.
        view.getHolder().addCallback(this);
        setContentView(view);
        // onDestroy removes this same object again with exo.m.remove(this).
        exo.m.a(this);
    }

    /** Closes the screen with the given result. */
    public void close(int resultCode) {
        // The result reaches the plugin's onActivityResult for request code 0.
        setResult(resultCode);
        finish();
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        // -2 is the result code for a video that ended, as opposed to RESULT_OK for a close from
        // the app.
        if (state == a1.e_2.STATE_ENDED) close(-2);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        exo.setVideoSurface(holder.getSurface());
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Gives the video back to the view it was drawing on before fullscreen opened.
        exo.setVideoSurface(previousSurface);
    }

    @Override
    protected void onDestroy() {
        exo.m.remove(this);
        // Clears current only if no newer screen has taken its place.
        if (current == this) current = null;
        super.onDestroy();
    }
}
