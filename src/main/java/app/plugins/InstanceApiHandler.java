/*
 * Serves the calls Dart makes on a single player. Each handler is bound to one channel by kind and
 * acts on the same VideoPlayer. onMessage takes the message as the argument list, and handle casts
 * the wrapped player and switches on kind. Setters return null, and the position query returns a
 * PlaybackState.
 */
package app.plugins;

import java.util.List;

import camera.bridge.D_2;
import io.flutter.plugin.common.MessageHandler;
import io.flutter.plugin.common.Reply;

/** Serves one VideoPlayerInstanceApi channel of a player; kind picks the method. */
public final class InstanceApiHandler implements MessageHandler<Object> {
    public final VideoPlayer videoPlayer;
    public final int kind;

    public InstanceApiHandler(VideoPlayer videoPlayer, int kind) {
        this.videoPlayer = videoPlayer;
        this.kind = kind;
    }

    @Override
    public void onMessage(Object message, Reply<Object> reply) {
        Replies.answer(reply, () -> handle((List<Object>) message));
    }

    private Object handle(List<Object> args) {
        // Cast on every call, so each message acts on whatever player the VideoPlayer holds at
        // that moment.
        D_2 player = (D_2) videoPlayer.player;
        switch (kind) {
            case 0: // setLooping: repeat all or off
                // true maps to repeat mode 2 and false to repeat mode 0.
                player.setRepeatMode((Boolean) args.get(0) ? 2 : 0);
                return null;
            case 1:
                videoPlayer.setPreferredAudioTrack((String) args.get(0));
                return null;
            case 2:
                videoPlayer.setChapters((List) args.get(0));
                return null;
            case 3:
                // Volume is clamped to 0..1 before the float conversion: 1.5 becomes 1.0 and -0.2
                // becomes 0.0.
                player.setVolume((float) Math.max(0.0, Math.min(1.0, ((Number) args.get(0)).doubleValue())));
                return null;
            case 4:
                // Speed is passed on without clamping.
                player.setPlaybackSpeed((float) ((Number) args.get(0)).doubleValue());
                return null;
            case 5:
                player.play();
                return null;
            case 6:
                player.g();
                return null;
            case 7:
                // Seeks to an absolute position in milliseconds, read through Number because the
                // codec may deliver Integer or Long.
                player.seekTo(((Number) args.get(0)).longValue());
                return null;
            case 8: {
                // Both positions are read at the time of the call and sent as one PlaybackState
                // through codec type 139.
                PlaybackState state = new PlaybackState();
                state.playPosition = player.getCurrentPosition();
                state.bufferPosition = player.getBufferedPosition();
                return state;
            }
            case 9: // selectClosedCaptionLocale
                // Sets the argument as the preferred text language and turns text tracks on; case
                // 10 clears the language and turns them off again.
                player.F(new G1.j((G1.k_2) player.T()).setPreferredTextLanguage((String) args.get(0)).setTextTrackDisabled(false).b());
                return null;
            case 10: // clearClosedCaptionLocaleSelection
                player.F(new G1.j((G1.k_2) player.T()).setPreferredTextLanguage(null).setTextTrackDisabled(true).b());
                return null;
            default:
                throw new IllegalStateException("No channel for handler kind " + kind);
        }
    }
}
