/*
 * A VideoPlayer variant that draws into a Flutter texture. The producer's surface is handed to the
 * player when its listener is made, and the producer is released together with the player.
 */
package textureview;

import androidx.media3.exoplayer.ExoPlayer;

import app.plugins.PlayerEventListener;
import app.plugins.VideoPlayer;
import camera.bridge.D_2;
import events.EventListenerAdapter;
import io.flutter.view.TextureRegistry;
import options.VideoPlayerOptions;
import platformview.ExoPlayerSupplier;

/** A player drawn into a Flutter texture through its surface producer. */
public final class TextureVideoPlayer extends VideoPlayer {
    public TextureVideoPlayer(EventListenerAdapter events, VideoPlayerOptions options, common.SourceSpec item, TextureRegistry.SurfaceProducer producer, ExoPlayerSupplier supplier) {
        super(events, options, item, producer, supplier);
    }

    /**
     * The producer's surface is set on the player here, before the listener is created.
     */
    @Override
    public PlayerEventListener createListener(ExoPlayer exoPlayer, TextureRegistry.SurfaceProducer producer) {
        ((D_2) exoPlayer).setVideoSurface(producer.getSurface());
        return new PlayerEventListener((D_2) exoPlayer, eventListener);
    }

    @Override
    public void release() {
        super.release();
        // Released after super.release(), so the player is finished with the surface before its
        // producer goes.
        textureProducer.release();
    }
}
