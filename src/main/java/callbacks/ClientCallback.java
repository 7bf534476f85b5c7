/*
 * For kind 1, reports remote playback status to Dart. Each update builds a map of playback flags,
 * the duration and the current item, and sends it through the plugin's event sink. Nothing is sent
 * when there is no sink, session or client.
 */
package callbacks;

import app.chromecast.ChromecastPlugin;

import castframework.CastSession;

import castmedia.RemoteMediaClient;

import com.google.android.gms.cast.MediaInfo;

import io.flutter.plugin.common.EventSink;

import java.util.HashMap;

import x3.MediaStatus;

/**
 * Remote-media-client callback with merged roles picked by kind. Kind 1 serves ChromecastPlugin
 * (delegate): each status update goes to the events sink as a snapshot with playbackState and
 * currentItem at the top level, the same keys requestState sends when no client exists.
 */
public final class ClientCallback extends RemoteMediaClient.Callback {
    public final int kind;
    public final Object delegate;

    public ClientCallback(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public void onStatusUpdated() {
        // Other kinds do nothing on status updates.
        if (kind != 1) {
            return;
        }
        ChromecastPlugin plugin = (ChromecastPlugin) delegate;
        EventSink sink = plugin.eventSink;
        CastSession session = plugin.sessionManager.getCurrentCastSession();
        if (sink == null || session == null || session.remoteMediaClient == null) {
            return;
        }
        MediaStatus status = session.remoteMediaClient.g();
        // Without a status, the state counts as IDLE and the media as absent.
        int state = status != null ? status.playerState : MediaStatus.IDLE;
        MediaInfo media = status != null ? status.mediaInfo : null;
        HashMap playbackState = new HashMap();
        // At most one flag is true; player states other than these four leave all of them false.
        playbackState.put("playing", state == MediaStatus.PLAYING);
        playbackState.put("paused", state == MediaStatus.PAUSED);
        playbackState.put("loading", state == MediaStatus.BUFFERING);
        playbackState.put("idle", state == MediaStatus.IDLE);
        // Seconds; unknown (negative) durations are null.
        playbackState.put("duration", media != null && media.streamDuration >= 0 ? media.streamDuration / 1000.0 : null);
        // Stays null when no media is loaded, so Dart receives a null currentItem.
        HashMap currentItem = null;
        if (media != null) {
            currentItem = new HashMap();
            currentItem.put("id", media.contentId);
            // The title is null when the media has no metadata.
            currentItem.put("title", media.metadata != null ? media.metadata.y.getString("com.google.android.gms.cast.metadata.TITLE") : null);
        }
        HashMap snapshot = new HashMap();
        snapshot.put("playbackState", playbackState);
        snapshot.put("currentItem", currentItem);
        sink.success(snapshot);
    }
}
