// Stand-in for media3's ExoPlayerImpl: keeps the playlist, position, volume, speed, repeat mode
// and track parameters, and tells its listeners about state changes. It decodes nothing.
package camera.bridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import androidx.media3.exoplayer.ExoPlayer;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public class D_2 extends a1.e_2 implements ExoPlayer {
    public final Context context;
    public final D1.F_2 mediaSourceFactory;
    public a1.c_2 audioAttributes;
    public boolean handleAudioFocus;
    public a1.p0_2 trackSelectionParameters = new G1.k_2(Collections.emptyList(), null, false);
    public a1.Tracks tracks = new a1.Tracks(com.google.common.collect.ImmutableList.of());
    public int repeatMode;
    public float volume = 1f;
    public float speed = 1f;
    public Surface videoSurface;
    public boolean released;
    private long positionMs;
    private long playingSinceMs = -1;

    public D_2(Context context, D1.F_2 mediaSourceFactory) {
        this.context = context;
        this.mediaSourceFactory = mediaSourceFactory;
    }

    /** setMediaItems. */
    public void b0(List items) {
        this.items.clear();
        for (Object item : items) this.items.add((common.SourceSpec) item);
        positionMs = 0;
    }

    /**
     * prepare: with media items the player buffers, then becomes ready on the main looper (it decodes
     * nothing). For an HLS item it reads the stream's duration from its playlists and tells its
     * listeners the timeline, one window of that duration; a playlist it can't read gives none.
     */
    public void a() {
        // An empty playlist leaves the state unchanged in this stub; ExoPlayer's prepare moves to
        // STATE_ENDED when there is nothing to play.
        if (items.isEmpty()) return;
        setPlaybackState(STATE_BUFFERING);
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            if (!released) setPlaybackState(STATE_READY);
        });
        common.ItemConfig item = items.get(0).localConfiguration;
        if (item == null || util.MediaUtil.inferContentType(item.uri, item.mimeType) != 2) return;
        new Thread(() -> {
            try {
                a1.j0_2 timeline = new a1.j0_2(androidx.media3.exoplayer.offline.DownloadHelper.durationUs(item.uri));
                main.post(() -> {
                    for (Object listener : m.listeners) ((a1.Y_2) listener).J(timeline, 1);
                });
            } catch (IOException | RuntimeException e) {
                // Unreadable: no timeline.
            }
        }).start();
    }

    /** setAudioAttributes. */
    public void M0(a1.c_2 attributes, boolean handleAudioFocus) {
        this.audioAttributes = attributes;
        this.handleAudioFocus = handleAudioFocus;
    }

    /** release. */
    public void F0() {
        setPlayWhenReady(false);
        released = true;
        m.listeners.clear();
    }

    /** getCurrentTracks. */
    public a1.Tracks v() {
        return tracks;
    }

    /** getTrackSelectionParameters. */
    public a1.p0_2 T() {
        return trackSelectionParameters;
    }

    /** setTrackSelectionParameters. */
    public void F(a1.p0_2 parameters) {
        this.trackSelectionParameters = parameters;
    }

    @Override
    public void setPlayWhenReady(boolean play) {
        positionMs = getCurrentPosition();
        super.setPlayWhenReady(play);
        playingSinceMs = x() ? SystemClock.elapsedRealtime() : -1;
    }

    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    public void setVolume(float volume) {
        this.volume = Math.max(0f, Math.min(1f, volume));
    }

    public void setPlaybackSpeed(float speed) {
        positionMs = getCurrentPosition();
        if (playingSinceMs >= 0) playingSinceMs = SystemClock.elapsedRealtime();
        this.speed = speed;
    }

    public void seekTo(long positionMs) {
        this.positionMs = Math.max(0, positionMs);
        if (playingSinceMs >= 0) playingSinceMs = SystemClock.elapsedRealtime();
    }

    public long getCurrentPosition() {
        if (playingSinceMs < 0) return positionMs;
        return positionMs + (long) ((SystemClock.elapsedRealtime() - playingSinceMs) * speed);
    }

    public long getBufferedPosition() {
        // Buffered position equals the played position in this stub; ExoPlayer reports how far
        // media has loaded, usually ahead of playback.
        return getCurrentPosition();
    }

    /** The duration is unknown (C.TIME_UNSET) because nothing is loaded. */
    public long getDuration() {
        // Always C.TIME_UNSET in this stub, even after an HLS timeline has been reported;
        // ExoPlayer returns the known duration of the current item.
        return -9223372036854775807L;
    }

    public void setVideoSurface(Surface surface) {
        this.videoSurface = surface;
    }
}
