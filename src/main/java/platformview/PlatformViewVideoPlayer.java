/*
 * A VideoPlayer variant whose listener is made without setting any surface, because the surface
 * comes later from the platform view.
 */
package platformview;

import androidx.media3.exoplayer.ExoPlayer;

import app.plugins.PlayerEventListener;
import app.plugins.VideoPlayer;
import camera.bridge.D_2;
import events.EventListenerAdapter;
import io.flutter.view.TextureRegistry;
import options.VideoPlayerOptions;

/** A player shown in a platform view; the view attaches its surface when it is created. */
public final class PlatformViewVideoPlayer extends VideoPlayer {
    public PlatformViewVideoPlayer(EventListenerAdapter events, VideoPlayerOptions options, common.SourceSpec item, TextureRegistry.SurfaceProducer producer, ExoPlayerSupplier supplier) {
        super(events, options, item, producer, supplier);
    }

    @Override
    public PlayerEventListener createListener(ExoPlayer exoPlayer, TextureRegistry.SurfaceProducer producer) {
        // Unlike TextureVideoPlayer, this sets no surface here; PlatformVideoViewFactory's
        // SurfaceView supplies one when it is created.
        return new PlayerEventListener((D_2) exoPlayer, eventListener);
    }
}
