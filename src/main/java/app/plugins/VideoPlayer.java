/*
 * Wraps an ExoPlayer obtained from a supplied factory and connects it to a texture surface
 * producer and an event listener. It offers playback controls that the Flutter side reaches
 * through Pigeon message channels. The constructor loads one media item, registers the listener
 * built by the subclass's createListener, and passes fixed audio settings to M0.
 * setUpMessageHandlers binds the eleven instance channels to a player, or unbinds them when given
 * null. release uses the stored binding to unbind them before calling F0 on the player.
 */
package app.plugins;

import a1.a0_2;
import a1.k0_2;
import a1.l0_2;
import a1.p0_2;
import a1.q0_2;

import android.util.Log;

import androidx.media3.exoplayer.ExoPlayer;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.UnmodifiableListIterator;

import io.flutter.plugin.common.BinaryMessenger;

import io.flutter.view.TextureRegistry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public abstract class VideoPlayer {
    public final events.EventListenerAdapter eventListener;
    /**
     * Set from outside the constructor. When non-null, release reads its target as the messenger
     * and its payload as the channel suffix for unbinding; when null, unbinding is skipped.
     */
    public app.media.CallbackDispatcher binding;
    /**
     * Optional; release calls g() on its b field only when this is non-null.
     */
    public a6.q_2 muxStats;
    public ExoPlayer player;
    public final TextureRegistry.SurfaceProducer textureProducer;

    public VideoPlayer(events.EventListenerAdapter eventListener, options.VideoPlayerOptions options, common.SourceSpec mediaItem, TextureRegistry.SurfaceProducer textureProducer, platformview.ExoPlayerSupplier playerProvider) {
        this.eventListener = eventListener;
        this.textureProducer = textureProducer;
        camera.bridge.D_2 exoPlayer = playerProvider.a();
        this.player = exoPlayer;
        // The single media item is passed as a one-element immutable list before a() is called.
        exoPlayer.b0(ImmutableList.of(mediaItem));
        ((camera.bridge.D_2) this.player).a();
        // createListener is overridable and runs inside this constructor, so an override sees its
        // own subclass fields before their initializers have run.
        PlayerEventListener createListener = createListener(this.player, textureProducer);
        camera.bridge.D_2 playerImpl = (camera.bridge.D_2) this.player;
        playerImpl.getClass();
        playerImpl.m.a(createListener);
        ((camera.bridge.D_2) this.player).M0(new a1.c_2(3, 0, 1, 1, 0, false), true ^ options.mixWithOthers);
    }

    // A null player unregisters every handler on the given messenger and suffix.
    public static void setUpMessageHandlers(BinaryMessenger messenger, String suffix, VideoPlayer videoPlayer) {
        // An empty suffix leaves the channel names bare; otherwise a dot is prefixed, for example
        // suffix "1" becomes ".1".
        String concat = suffix.isEmpty() ? "" : ".".concat(suffix);
        PigeonCodec codec = PigeonCodec.INSTANCE;
        m5.u_2 setLoopingChannel = new m5.u_2(messenger, B.h_2.m("dev.flutter.pigeon.video_player_android.VideoPlayerInstanceApi.setLooping", concat), codec, null, 15);
        if (videoPlayer != null) {
            // Each channel gets its own InstanceApiHandler tag. The first nine channels use 0 and
            // 3 through 10, and the last two use 1 and 2, so no two channels share a tag.
            setLoopingChannel.Q(new InstanceApiHandler(videoPlayer, 0));
        } else {
            setLoopingChannel.Q(null);
        }
        m5.u_2 setVolumeChannel = new m5.u_2(messenger, B.h_2.m("dev.flutter.pigeon.video_player_android.VideoPlayerInstanceApi.setVolume", concat), codec, null, 15);
        if (videoPlayer != null) {
            setVolumeChannel.Q(new InstanceApiHandler(videoPlayer, 3));
        } else {
            setVolumeChannel.Q(null);
        }
        m5.u_2 setPlaybackSpeedChannel = new m5.u_2(messenger, B.h_2.m("dev.flutter.pigeon.video_player_android.VideoPlayerInstanceApi.setPlaybackSpeed", concat), codec, null, 15);
        if (videoPlayer != null) {
            setPlaybackSpeedChannel.Q(new InstanceApiHandler(videoPlayer, 4));
        } else {
            setPlaybackSpeedChannel.Q(null);
        }
        m5.u_2 playChannel = new m5.u_2(messenger, B.h_2.m("dev.flutter.pigeon.video_player_android.VideoPlayerInstanceApi.play", concat), codec, null, 15);
        if (videoPlayer != null) {
            playChannel.Q(new InstanceApiHandler(videoPlayer, 5));
        } else {
            playChannel.Q(null);
        }
        m5.u_2 pauseChannel = new m5.u_2(messenger, B.h_2.m("dev.flutter.pigeon.video_player_android.VideoPlayerInstanceApi.pause", concat), codec, null, 15);
        if (videoPlayer != null) {
            pauseChannel.Q(new InstanceApiHandler(videoPlayer, 6));
        } else {
            pauseChannel.Q(null);
        }
        m5.u_2 seekToChannel = new m5.u_2(messenger, B.h_2.m("dev.flutter.pigeon.video_player_android.VideoPlayerInstanceApi.seekTo", concat), codec, null, 15);
        if (videoPlayer != null) {
            seekToChannel.Q(new InstanceApiHandler(videoPlayer, 7));
        } else {
            seekToChannel.Q(null);
        }
        m5.u_2 getPlaybackStateChannel = new m5.u_2(messenger, B.h_2.m("dev.flutter.pigeon.video_player_android.VideoPlayerInstanceApi.getPlaybackState", concat), codec, null, 15);
        if (videoPlayer != null) {
            getPlaybackStateChannel.Q(new InstanceApiHandler(videoPlayer, 8));
        } else {
            getPlaybackStateChannel.Q(null);
        }
        m5.u_2 selectCaptionChannel = new m5.u_2(messenger, B.h_2.m("dev.flutter.pigeon.video_player_android.VideoPlayerInstanceApi.selectClosedCaptionLocale", concat), codec, null, 15);
        if (videoPlayer != null) {
            selectCaptionChannel.Q(new InstanceApiHandler(videoPlayer, 9));
        } else {
            selectCaptionChannel.Q(null);
        }
        m5.u_2 clearCaptionChannel = new m5.u_2(messenger, B.h_2.m("dev.flutter.pigeon.video_player_android.VideoPlayerInstanceApi.clearClosedCaptionLocaleSelection", concat), codec, null, 15);
        if (videoPlayer != null) {
            clearCaptionChannel.Q(new InstanceApiHandler(videoPlayer, 10));
        } else {
            clearCaptionChannel.Q(null);
        }
        m5.u_2 setAudioTrackChannel = new m5.u_2(messenger, B.h_2.m("dev.flutter.pigeon.video_player_android.VideoPlayerInstanceApi.setPreferredAudioTrackId", concat), codec, null, 15);
        if (videoPlayer != null) {
            setAudioTrackChannel.Q(new InstanceApiHandler(videoPlayer, 1));
        } else {
            setAudioTrackChannel.Q(null);
        }
        m5.u_2 setChaptersChannel = new m5.u_2(messenger, B.h_2.m("dev.flutter.pigeon.video_player_android.VideoPlayerInstanceApi.setVideoChapters", concat), codec, null, 15);
        if (videoPlayer != null) {
            setChaptersChannel.Q(new InstanceApiHandler(videoPlayer, 2));
        } else {
            setChaptersChannel.Q(null);
        }
    }

    /**
     * Called once, from the constructor, after the media item is set and before the returned
     * listener is registered on the player.
     */
    public abstract PlayerEventListener createListener(ExoPlayer exoPlayer, TextureRegistry.SurfaceProducer surfaceProducer);

    /**
     * Handlers are unbound before the player call, so Flutter messages stop reaching this instance
     * first. A null binding or null muxStats is simply skipped.
     */
    public void release() {
        app.media.CallbackDispatcher currentBinding = this.binding;
        if (currentBinding != null) {
            setUpMessageHandlers((BinaryMessenger) currentBinding.target, (String) currentBinding.payload, null);
        }
        ((camera.bridge.D_2) this.player).F0();
        a6.q_2 currentMuxStats = this.muxStats;
        if (currentMuxStats != null) {
            a6.m_2 delegate = currentMuxStats.a;
            a0_2 value = (a0_2) delegate.b.getValue(delegate, a6.m_2.c[0]);
            if (value != null) {
                delegate.a.getClass();
                a0_2 current = value;
            }
            // This runs whether or not the delegate value was null.
            currentMuxStats.b.g();
        }
    }

    public final void onPictureInPictureChanged(boolean started) {
        events.EventListenerAdapter listener = this.eventListener;
        listener.getClass();
        HashMap hashMap = new HashMap();
        // For example, started = true sends the one-entry map {event: pictureInPictureStarted};
        // each call builds a new map.
        hashMap.put("event", started ? "pictureInPictureStarted" : "pictureInPictureEnded");
        listener.queue.success(hashMap);
    }

    public final void stopPlayback() {
        ((a1.e_2) this.player).g();
    }

    /**
     * Returns without touching the player when no group matches. Otherwise it copies the current
     * parameters from T(), adds an override for the found group with index 0, and applies them
     * through F.
     */
    public final void setPreferredAudioTrack(String audioTrackId) {
        k0_2 matchedGroup = null;
        k0_2 trackGroup = null;
        // Walks the player's current groups from index 0 and stops at the first one whose group's
        // c is 1 and whose first format's a equals audioTrackId.
        UnmodifiableListIterator it = ((camera.bridge.D_2) this.player).v().a.listIterator(0);
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            q0_2 group = (q0_2) it.next();
            a1.r_2 format = group.a(0);
            trackGroup = group.b;
            // Objects.equals lets a null audioTrackId match a format whose a is also null.
            if (trackGroup.c == 1 && Objects.equals(format.a, audioTrackId)) {
                Log.d("setPreferredAudioTrack", trackGroup.toString());
                matchedGroup = trackGroup;
                break;
            }
        }
        if (matchedGroup == null) {
            return;
        }
        // trackGroup still holds the group from the iteration that broke out of the loop, so here
        // it equals matchedGroup.
        G1.j builder = new G1.j((G1.k_2) ((camera.bridge.D_2) this.player).T());
        builder.h(new l0_2(trackGroup, 0));
        p0_2 parameters = builder.b();
        ((camera.bridge.D_2) this.player).F(parameters);
    }

    /**
     * Each start time is multiplied by 1000, so 2 becomes 2000, and wrapped in a LongHolder. The
     * list is then sorted ascending by that value, and equal values keep their input order because
     * Collections.sort is stable. A null startTime throws NullPointerException at longValue().
     */
    public final void setChapters(List chapters) {
        ArrayList arrayList = new ArrayList();
        Iterator it = chapters.iterator();
        while (it.hasNext()) {
            VideoChapter chapter = (VideoChapter) it.next();
            arrayList.add(new LongHolder(chapter.startTime.longValue() * 1000));
        }
        Collections.sort(arrayList, Comparator.comparingLong(new TimeKeyExtractor()));
    }
}
