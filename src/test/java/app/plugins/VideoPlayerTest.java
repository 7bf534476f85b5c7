package app.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Notification;
import android.app.RemoteAction;
import android.content.Intent;
import android.os.Looper;
import camera.bridge.D_2;
import io.flutter.plugins.videoplayer.VideoPlayerService;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import start.AppSession;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {
    static final String API = "call dev.flutter.pigeon.video_player_android.AndroidVideoPlayerApi.";
    static final String I = "call dev.flutter.pigeon.video_player_android.VideoPlayerInstanceApi.";
    /**
     * Creates a texture-view player for an HLS playlist URL; in a fresh session it gets id 1,
     * which most tests then address.
     */
    static final String HLS = API + "createForTextureView [@131[\"https://example.com/v.m3u8\", @129 1, {}, null, null]]";

    final AppSession app = new AppSession();
    /**
     * Finds the plugin among the engine's registered plugins; get() throws NoSuchElementException
     * if none is a VideoPlayerPlugin, which fails the test at construction.
     */
    final VideoPlayerPlugin plugin = (VideoPlayerPlugin) app.controller.get().flutterEngine.plugins.stream()
            .filter(p -> p instanceof VideoPlayerPlugin).findFirst().get();

    /**
     * Casts the player the plugin holds for the given id to D_2, whose state the tests set and
     * read directly.
     */
    D_2 exo(long id) {
        return (D_2) plugin.players.get(id).player;
    }

    /**
     * Returns the last output line, which is the reply when a run ends in a call; an empty list
     * throws IndexOutOfBoundsException.
     */
    static String last(List<String> out) {
        return out.get(out.size() - 1);
    }

    @Test
    public void createsPlayersWhoseEventsReachDartOnceItListens() throws Exception {
        List<String> out = app.run(API + "createForTextureView [@131[\"asset:///flutter_assets/a.mp4\", null, {}, null, null]]",
                API + "createForPlatformView [@131[\"https://example.com/v.mpd\", @129 0, {}, \"ua\", @137[\"https://example.com/licence\"]]]",
                API + "createForTextureView [@131[\"rtsp://example.com/v\", null, {}, null, null]]");
        // Ids count up across both view kinds: 1, 2 and 3. Texture replies also carry a second
        // value, 0 for the first texture player and 1 for the next.
        assertTrue(out.get(0), out.get(0).endsWith("createForTextureView: [@132[1L, 0L]]"));
        assertTrue(out.get(1), out.get(1).endsWith("createForPlatformView: [2L]"));
        assertTrue(out.get(2), out.get(2).endsWith("[@132[3L, 1L]]"));
        // The player reports its states before Dart listens: they wait in the queue, in order.
        D_2 exo = exo(2);
        exo.setPlaybackState(a1.e_2.STATE_BUFFERING);
        exo.setPlaybackState(a1.e_2.STATE_READY);
        exo.play();
        exo.setPlaybackState(a1.e_2.STATE_ENDED);
        // Listening on player 2's channel flushes the queued events, so they all appear in this
        // one output.
        String events = app.run("listen flutter.io/videoPlayer/videoEvents2").toString();
        int at = 0;
        // Each event must be found strictly after the previous one's start, which checks the order
        // too. isPlaying true from play() must fall between bufferingEnd and completed, and ending
        // flips it to false last.
        for (String event : new String[] {"initialized", "bufferingStart", "bufferingEnd", "\"isPlaying\": true", "completed", "\"isPlaying\": false"}) {
            assertTrue(events, events.indexOf(event, at) > at);
            at = events.indexOf(event, at);
        }
    }

    @Test
    public void sourcesFollowTheUriTheHeadersAndTheHint() {
        // An asset URI and an rtsp URI pick different kinds, 0 and 1, without any hint.
        assertEquals(0, source("asset:///a.mp4", null, Map.of(), null).kind);
        assertEquals(1, source("rtsp://h/v", null, Map.of(), null).kind);
        String[] mimes = {"application/dash+xml", "application/x-mpegURL", "application/vnd.ms-sstr+xml", null};
        VideoFormat[] hints = {VideoFormat.DASH, VideoFormat.HLS, VideoFormat.SS, null};
        // With an https URI the hint alone decides the media item's MIME type: DASH, HLS and SS
        // give their types, and no hint leaves it null.
        for (int i = 0; i < 4; i++) {
            assertEquals(mimes[i], source("https://h/v", hints[i], Map.of(), null).buildMediaItem().localConfiguration.mimeType);
        }
        // A licence URL turns an ordinary source into a WidevineSource.
        assertTrue(source("https://h/v", null, Map.of(), "https://h/licence") instanceof WidevineSource);
        // The X-Local header selects the downloaded source. The part after # is dropped from the
        // URI, and of that part only 0.1.2, before the semicolon, shows up as a stream key.
        DownloadedVideoSource local = (DownloadedVideoSource) source("rtsp://h/v.m3u8#0.1.2;x.1.2", null, Map.of("X-Local", ""), "https://h/l");
        assertEquals("rtsp://h/v.m3u8", local.buildMediaItem().localConfiguration.uri.toString());
        assertEquals("[0.1.2]", local.buildMediaItem().localConfiguration.streamKeys.toString());
        assertEquals(download.DownloadProvider.getCache(RuntimeEnvironment.getApplication()), local.cache);
        // What the cache lacks comes through the base source's HTTP factory, with its user agent.
        h1.d_2 cache = (h1.d_2) ((D1.t_2) local.buildMediaSourceFactory(RuntimeEnvironment.getApplication())).b;
        assertEquals("ExoPlayer", ((g1.q_2) ((g1.o_2) cache.A).upstream).B);
        try {
            // An asset URI without the triple slash is rejected with IllegalArgumentException;
            // reaching the throw means it was accepted.
            source("asset:a.mp4", null, Map.of(), null);
            throw new AssertionError("an asset without ///");
        } catch (IllegalArgumentException expected) {
        }
    }

    /**
     * Builds creation options the way the channel would and asks the plugin for its source.
     * Headers are copied into a HashMap so callers can pass Map.of values, and the drm config is
     * set only when a licence URL is given.
     */
    core.VideoSource source(String uri, VideoFormat hint, Map<String, String> headers, String licence) {
        CreationOptions info = new CreationOptions();
        info.uri = uri;
        info.formatHint = hint;
        info.httpHeaders = new HashMap<>(headers);
        if (licence != null) {
            info.drmConfig = new DrmConfig();
            info.drmConfig.licenseUrl = licence;
        }
        return plugin.createMediaSource(info);
    }

    @Test
    public void controlsThePlayer() throws Exception {
        // All controls go to player 1 in order, and the mix setting comes last, after that player
        // was made.
        app.run(HLS, I + "setLooping.1 [true]", I + "setVolume.1 [1.5]", I + "setPlaybackSpeed.1 [2.0]",
                I + "play.1", I + "seekTo.1 [5000]", I + "pause.1", API + "setMixWithOthers [true]");
        D_2 exo = exo(1);
        // Looping maps to repeat mode 2, and the volume of 1.5 ends up clamped at 1.
        assertEquals(2, exo.repeatMode);
        assertEquals(1f, exo.volume, 0f);
        assertEquals(2f, exo.speed, 0f);
        // Pause after play leaves playWhenReady false, while audio focus is still handled because
        // mixing was switched on only after creation.
        assertTrue(!exo.playWhenReady && exo.handleAudioFocus);
        // Both reply values read 5000 after seekTo 5000.
        assertEquals(List.of("reply dev.flutter.pigeon.video_player_android.VideoPlayerInstanceApi.getPlaybackState.1: [@139[5000L, 5000L]]"),
                app.run(I + "getPlaybackState.1"));
        app.run(HLS);
        // Mixing with others applies to players created after the setting, so player 2 does not
        // handle audio focus.
        assertTrue(!exo(2).handleAudioFocus);
        app.run(API + "dispose [1L]");
        assertTrue(exo.released);
        // A call to a disposed id replies null rather than an error.
        assertEquals("reply dev.flutter.pigeon.video_player_android.VideoPlayerInstanceApi.play.1: null", last(app.run(I + "play.1")));
    }

    @Test
    public void unknownPlayerIdsAreErrorReplies() throws Exception {
        // With no player at all, the error text adds that no players are active.
        assertTrue(last(app.run(API + "dispose [7L]")).contains("No player found with playerId <7> and no active players"));
        app.run(HLS);
        // Once a player exists the message drops that tail; the reply carries the exception's
        // simple name and its toString.
        String reply = last(app.run(API + "dispose [7L]"));
        assertTrue(reply, reply.contains("[\"IllegalStateException\", \"java.lang.IllegalStateException: No player found with playerId <7>\""));
        // Other calls on an unknown id fail the same way.
        assertTrue(last(app.run(API + "enterFullscreen [7L]")).contains("IllegalStateException"));
    }

    @Test
    public void picksTheAudioTrackAndTheCaptions() throws Exception {
        app.run(HLS);
        a1.r_2 english = new a1.r_2(), french = new a1.r_2();
        english.a = "en";
        french.a = "fr";
        a1.k0_2 video = new a1.k0_2("v", 2, french), audio = new a1.k0_2("a", 1, french);
        // Three groups: v carries the French r_2 with 2 as its second argument, while e (English)
        // and a (French) both have 1.
        exo(1).tracks = new a1.Tracks(com.google.common.collect.ImmutableList.of(
                new a1.q0_2(video), new a1.q0_2(new a1.k0_2("e", 1, english)), new a1.q0_2(audio)));
        // Preferring fr picks group a, not v, although both carry fr; the group with 2 as its
        // second argument is passed over. A caption locale with no matching track is still stored.
        app.run(I + "setPreferredAudioTrackId.1 [\"fr\"]", I + "selectClosedCaptionLocale.1 [\"de\"]");
        a1.p0_2 p = exo(1).trackSelectionParameters;
        assertEquals(audio, p.overrides.get(0).mediaTrackGroup);
        assertEquals("de", p.preferredTextLanguage);
        // An unknown audio id leaves the earlier override in place. Clearing captions disables
        // text tracks and forgets the language.
        app.run(I + "setPreferredAudioTrackId.1 [\"xx\"]", I + "clearClosedCaptionLocaleSelection.1");
        p = exo(1).trackSelectionParameters;
        assertEquals(audio, p.overrides.get(0).mediaTrackGroup);
        assertTrue(p.textTrackDisabled && p.preferredTextLanguage == null);
        // Chapters given out of order are accepted, and the reply is a plain null.
        assertTrue(last(app.run(I + "setVideoChapters.1 [[@138[3L, \"b\"], @138[1L, \"a\"]]]")).endsWith("[null]"));
    }

    @Test
    public void looksUpAssetKeys() throws Exception {
        // Without a package the key is flutter_assets/ plus the asset path; with one, packages/p/
        // goes in between.
        assertEquals(List.of("reply dev.flutter.pigeon.video_player_android.AndroidVideoPlayerApi.getLookupKeyForAsset: [\"flutter_assets/v/a.mp4\"]",
                "reply dev.flutter.pigeon.video_player_android.AndroidVideoPlayerApi.getLookupKeyForAsset: [\"flutter_assets/packages/p/v/a.mp4\"]"),
                app.run(API + "getLookupKeyForAsset [\"v/a.mp4\", null]", API + "getLookupKeyForAsset [\"v/a.mp4\", \"p\"]"));
    }

    @Test
    public void pictureInPictureStartsAndItsControlsActOnThePlayer() throws Exception {
        // Declares the system feature so the support queries can answer true under Robolectric.
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(android.content.pm.PackageManager.FEATURE_PICTURE_IN_PICTURE, true);
        List<String> out = app.run(HLS, "listen flutter.io/videoPlayer/videoEvents1", API + "isPictureInPictureSupported",
                API + "isAutoPictureInPictureSupported", API + "setAutoPictureInPicture [1L, @134[true, 10.4, 20.6, 100.0, 50.0]]",
                API + "startPictureInPicture [1L]");
        assertTrue(out.get(3).endsWith("[true]") && out.get(4).endsWith("[true]"));
        assertEquals("to dart flutter.io/videoPlayer/videoEvents1: event {\"event\": \"pictureInPictureStarted\"}", out.get(6));
        // The rect comes from the left, top, width and height given: round(10.4) = 10, round(20.6)
        // = 21, right 10 + 100 = 110, bottom 21 + 50 = 71.
        assertEquals(new android.graphics.Rect(10, 21, 110, 71), plugin.pipRect);
        assertTrue(app.controller.get().isInPictureInPictureMode());
        D_2 exo = exo(1);
        exo.seekTo(15000);
        // Rewind from 15000 lands on 5000 and forward brings it back to 15000, a step of 10
        // seconds each way.
        pip(0);
        assertEquals(5000, exo.getCurrentPosition());
        pip(2);
        assertEquals(15000, exo.getCurrentPosition());
        // Play/pause toggles, so a second tap restores the first state.
        pip(1);
        assertTrue(exo.x());
        pip(1);
        assertTrue(!exo.x());
        // Two rewinds from 15000 give 5000 and then 0, so the position stops at zero instead of
        // going negative.
        pip(0);
        pip(0);
        assertEquals(0, exo.getCurrentPosition());
        // The activity goes while the engine stays: its receiver goes with it.
        app.controller.get().flutterEngine.detachFromActivity();
        // No PipActionReceiver may remain registered with the application once the activity is
        // gone.
        assertTrue(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .noneMatch(wrapper -> wrapper.broadcastReceiver instanceof PipActionReceiver));
    }

    /** The device user taps one of the PiP window's controls (0 rewind, 1 play/pause, 2 forward). */
    void pip(int index) throws Exception {
        // The actions are rebuilt from player 1's parameters on every call. Sending the intent
        // only queues the broadcast.
        List<RemoteAction> actions = plugin.buildPictureInPictureParams(plugin.players.get(1)).getActions();
        actions.get(index).getActionIntent().send();
        // Idling the main looper delivers the broadcast, so the receiver has acted before the
        // caller asserts.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void mediaServiceTakesThePlayerAndStopsOnANullTitle() throws Exception {
        // A non-null title binds the media service, which takes player 1 and shows a foreground
        // notification with the title, artist and description.
        app.run(HLS, API + "setCurrentPlayingInfo [1L, @135[\"T\", \"A\", \"https://h/a.png\", \"D\"]]");
        VideoPlayerService service = (VideoPlayerService) plugin.serviceBinding.service;
        assertEquals(exo(1), service.player);
        Notification n = Shadows.shadowOf(service).getLastForegroundNotification();
        assertEquals("T", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("A", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("D", n.extras.getCharSequence(Notification.EXTRA_SUB_TEXT).toString());
        // The artwork URL is read back from the player side, not from the notification.
        assertEquals("https://h/a.png", exo(1).d().mediaMetadata.artworkUri.toString());
        // An all-null info unbinds: the binding drops its service, the service lets go of the
        // player, and the service is stopped.
        app.run(API + "setCurrentPlayingInfo [1L, @135[null, null, null, null]]");
        assertNull(plugin.serviceBinding.service);
        assertNull(service.player);
        Intent stopped = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService();
        assertEquals(VideoPlayerService.class.getName(), stopped.getComponent().getClassName());
    }

    @Test
    public void fullscreenScreenReportsWhyItClosed() throws Exception {
        app.run(HLS);
        app.run(API + "enterFullscreen [1L]");
        // The fullscreen activity registers as a listener after the one already on the player.
        assertEquals(1, exo(1).m.listeners.indexOf(FullscreenActivity.current));
        // Each close path gives its own reason: exitFullscreen gives 0 on the second output line,
        // the player ending gives 1, and finishing the activity gives 2. The last two arrive only
        // after a wait.
        exited(app.run(API + "exitFullscreen [1L]").get(1), 0);
        app.run(API + "enterFullscreen [1L]");
        exo(1).setPlaybackState(a1.e_2.STATE_ENDED);
        exited(app.run("wait 1").get(0), 1);
        app.run(API + "enterFullscreen [1L]");
        FullscreenActivity.current.finish();
        exited(app.run("wait 1").get(0), 2);
        // Every closing path removes the activity's listener, leaving only the first one.
        assertEquals(1, exo(1).m.listeners.size());
    }

    /** Dart got exitedFullscreen with the reason (0 closed, 1 ended, 2 unspecified). */
    static void exited(String line, int reason) {
        // Checks the callback line's fixed start and that the reason is the last value before the
        // closing brackets.
        assertTrue(line, line.startsWith("to dart dev.flutter.pigeon.video_player_android.VideoPlayerFullscreenCallback.exitedFullscreen: [@133[@130")
                && line.endsWith(reason + "]]"));
    }

    @Test
    public void muxMonitorGetsThePlayerAndTheData() throws Exception {
        app.run(HLS, API + "setMuxData [1L, @136[\"key\", \"user\", \"vid\", 7L, \"Title\"]]");
        // The monitor is kept per player and holds the env key and player 1.
        a6.q_2 monitor = plugin.players.get(1).muxStats;
        assertEquals("key", monitor.envKey);
        assertEquals(exo(1), monitor.a.b.getValue(null, null));
        // Customer fields land under the short keys shown, and the numeric id is stored as the
        // string 7.
        assertEquals("user", monitor.customerData.c.a("uusid"));
        assertEquals("7", monitor.customerData.d.a.values.get("vvaid"));
        assertEquals("Title", monitor.customerData.d.a.values.get("vtt"));
        // With only the key given, the call still replies null, and absent fields are not stored.
        assertTrue(last(app.run(HLS, API + "setMuxData [2L, @136[\"key\", null, null, null, null]]")).endsWith("setMuxData: [null]"));
        assertNull(plugin.players.get(2).muxStats.customerData.d.a.values.get("vid"));
    }
}
