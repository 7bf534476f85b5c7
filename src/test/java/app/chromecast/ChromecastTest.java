/*
 * Robolectric tests of the Chromecast Pigeon API, driven by AppSession lines. A call line sends a
 * message, listen subscribes to an event channel, route add, change and remove edit MediaRouter's
 * routes, and wait lets time pass. Tests read the returned lines by index, so the order of events
 * and replies is itself checked. Cast state and routes survive a test, so the @After method ends
 * the session and removes every route.
 */
package app.chromecast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import castframework.CastContext;
import castframework.CastSession;
import castframework.SessionListener;
import castmedia.RemoteMediaClient;
import com.google.android.gms.cast.MediaTrack;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import plugins.chromecast.ExpandedControlsActivity;
import start.AppSession;
import z2.MediaRouter;
import z2.RouteInfo;

@RunWith(RobolectricTestRunner.class)
public class ChromecastTest {
    /**
     * Call-line prefix; each reply comes back as "reply", the channel name and a list, with [null]
     * for a void result.
     */
    static final String P = "call dev.flutter.pigeon.videoapp.ChromecastPlatform.";
    static final String EVENTS = "to dart flutter.io/chromecast/events: event ";
    /**
     * Start of the device map in session and discovery events; its model name is the second value
     * given to route add.
     */
    static final String DEVICE = "\"device\": {\"modelName\": \"Chromecast\"";
    // The first item has no id and is skipped, so start index 1 is "Clip B".
    static final String QUEUE = P + "setQueue [[@128[null, \"No id\", \"\", \"video/mp4\", \"\", null, false, null], "
            + "@128[\"http://127.0.0.1/a.m3u8\", \"Clip A\", \"Album\", \"application/x-mpegURL\", \"Artist\", null, false, "
            + "[@129[\"http://127.0.0.1/a.vtt\", \"English\", \"en\"]]], "
            + "@128[\"http://127.0.0.1/b.mp4\", \"Clip B\", null, \"video/mp4\", null, null, true, null]], 1, 90]";
    /**
     * Tail of a media status event while Clip B plays; the current item's id is its content url.
     */
    static final String PLAYING_B = "\"playing\": true, \"loading\": false}, \"currentItem\": {\"id\": \"http://127.0.0.1/b.mp4\"";

    final AppSession app;

    /**
     * JUnit builds a new instance per test, so each test gets a fresh AppSession.
     */
    public ChromecastTest() throws Exception {
        app = new AppSession();
    }

    @After
    public void forgetDevices() {
        // The router and the Cast context outlive one test, as on a device.
        CastContext.a(null).c.endCurrentSession(true);
        for (Object route : MediaRouter.getRoutes()) {
            MediaRouter.removeRoute((RouteInfo) route);
        }
    }

    List<String> connect() throws Exception {
        return app.run("listen flutter.io/chromecast/events", "route add tv1 [\"Den\", \"Chromecast\"]",
                P + "connect [\"tv1\"]", "wait 2100");
    }

    static RemoteMediaClient client() {
        // Needs a live session: with none, c() is null, as unknownDeviceGivesAnErrorAndNoSession
        // shows, and this chain throws.
        return CastContext.a(null).c.c().j;
    }

    static void assertHas(List<String> out, int line, String part) {
        // The whole output is the failure message, so a mismatch prints every line.
        assertTrue(out.toString(), out.get(line).contains(part));
    }

    @Test
    public void discoveryReportsRoutesUntilStopped() throws Exception {
        List<String> out = app.run("listen flutter.io/chromecast/discovery", P + "startDiscovery",
                "route add tv1 [\"Den\", \"Chromecast\"]", "route change tv1 [\"Hall\", \"Chromecast\"]", "route remove tv1",
                P + "stopDiscovery", "route add tv2 [\"Kitchen\", \"Nest\"]");
        // Seven lines give six outputs: the route added after stopDiscovery reports nothing, and
        // index 5 is the stop reply.
        assertEquals(out.toString(), 6, out.size());
        // The insert, update and remove events sit at 2, 3 and 4, in the order the route changed.
        assertHas(out, 2, "{\"discovery\": {\"action\": \"insert\", " + DEVICE);
        assertHas(out, 2, "\"deviceID\": \"tv1\", \"friendlyName\": \"Den\"");
        assertHas(out, 3, "\"action\": \"update\"");
        assertHas(out, 3, "\"friendlyName\": \"Hall\"");
        assertHas(out, 4, "\"action\": \"remove\"");
        assertEquals("reply dev.flutter.pigeon.videoapp.ChromecastPlatform.stopDiscovery: [null]", out.get(5));
    }

    @Test
    public void connectStartsASessionAndDisconnectEndsIt() throws Exception {
        List<String> out = connect();
        assertEquals(EVENTS + "{\"session\": {\"connecting\": true}}", out.get(1));
        // The active event follows connecting, and the connect reply only comes at 3, after the
        // session is up.
        assertHas(out, 2, EVENTS + "{\"session\": {\"active\": true, " + DEVICE);
        assertEquals("reply dev.flutter.pigeon.videoapp.ChromecastPlatform.connect: [null]", out.get(3));
        assertEquals("tv1", MediaRouter.getSelectedRoute().id);
        out = app.run(P + "disconnect");
        assertEquals(List.of(EVENTS + "{\"session\": {\"active\": false, \"device\": null}}",
                "reply dev.flutter.pigeon.videoapp.ChromecastPlatform.disconnect: [true]"), out);
        assertNull(MediaRouter.getSelectedRoute());
    }

    @Test
    public void setQueueLoadsTheUsableItemsOnTheRemoteClient() throws Exception {
        connect();
        List<String> out = app.run(QUEUE);
        // Loading sends a PLAYING_B status at 0, before the setQueue reply at 1.
        assertHas(out, 0, PLAYING_B);
        assertEquals("reply dev.flutter.pigeon.videoapp.ChromecastPlatform.setQueue: [null]", out.get(1));
        RemoteMediaClient client = client();
        // Three items go in and the one without an id is dropped, leaving a.m3u8 at 0 and b.mp4 at
        // 1.
        assertEquals(2, client.queue.length);
        assertEquals("http://127.0.0.1/a.m3u8", client.queue[0].media.contentId);
        assertEquals("application/x-mpegURL", client.queue[0].media.contentType);
        // The album text is stored under the Cast ALBUM_TITLE metadata key.
        assertEquals("Album", client.queue[0].media.metadata.y.getString("com.google.android.gms.cast.metadata.ALBUM_TITLE"));
        MediaTrack track = (MediaTrack) client.queue[0].media.mediaTracks.get(0);
        assertEquals(List.of("http://127.0.0.1/a.vtt", "English", "en"), List.of(track.contentId, track.name, track.language));
        assertEquals(2, client.queue[1].media.streamType);
        // currentIndex 1 in this two-item queue is b.mp4, so the start index counts after the
        // drop.
        assertEquals(1, client.g().currentIndex);
        // The start position 90 reads back as 90000, a factor of 1000.
        assertEquals(90000, client.g().D);
    }

    @Test
    public void playPauseAndSeekChangeTheRemotePlayback() throws Exception {
        connect();
        app.run(QUEUE);
        List<String> out = app.run(P + "pause", P + "seekTo [12]", P + "pause", P + "play");
        // Only even indexes are checked; they hold the status of pause, seekTo, pause and play in
        // call order.
        assertHas(out, 0, "\"paused\": true");
        // The seek resumes playing.
        assertHas(out, 2, PLAYING_B);
        assertHas(out, 4, "\"paused\": true");
        assertHas(out, 6, PLAYING_B);
        // seekTo 12 reads back as 12000, the same factor of 1000 as the start position.
        assertEquals(12000, client().g().D);
    }

    @Test
    public void requestStateAndPositionReportTheSession() throws Exception {
        connect();
        app.run(QUEUE);
        List<String> out = app.run(P + "requestState", P + "getPosition");
        // requestState resends the session event and the media status before its own reply;
        // getPosition then answers 90.0, the queue's start position.
        assertHas(out, 0, EVENTS + "{\"session\": {\"active\": true, " + DEVICE);
        assertHas(out, 1, PLAYING_B);
        assertEquals("reply dev.flutter.pigeon.videoapp.ChromecastPlatform.requestState: [null]", out.get(2));
        assertEquals("reply dev.flutter.pigeon.videoapp.ChromecastPlatform.getPosition: [90.0]", out.get(3));
    }

    @Test
    public void aResumedSessionKeepsReportingMediaStatus() throws Exception {
        connect();
        // As after an app restart: the session's media client no longer knows the plugin's callback.
        client().callbacks.clear();
        CastSession session = CastContext.a(null).c.c();
        // The listener set is copied first, so a listener that changes it during its call can't
        // disturb the loop.
        for (SessionListener listener : new ArrayList<>(CastContext.a(null).c.listeners.keySet())) {
            listener.l(session, false);
        }
        // PLAYING_B still arriving after setQueue shows these listener calls restored the plugin's
        // callback.
        assertHas(app.run(QUEUE), 0, PLAYING_B);
    }

    @Test
    public void showExpandedControlsOpensTheControls() throws Exception {
        assertEquals(List.of("reply dev.flutter.pigeon.videoapp.ChromecastPlatform.showExpandedControls: [null]"),
                app.run(P + "showExpandedControls [0]"));
        // Robolectric records activities started from the host activity; the next one must be the
        // expanded controls.
        Intent intent = Shadows.shadowOf(app.controller.get()).getNextStartedActivity();
        assertEquals(ExpandedControlsActivity.class.getName(), intent.getComponent().getClassName());
        // setup runs create, start and resume; the controls must stay attached and not finish,
        // though no session exists.
        Activity controls = Robolectric.buildActivity(ExpandedControlsActivity.class, intent).setup().get();
        assertTrue(controls.getWindow().getDecorView().isAttachedToWindow() && !controls.isFinishing());
    }

    @Test
    public void unknownDeviceGivesAnErrorAndNoSession() throws Exception {
        // tv9 is never added, so connect can't find its route.
        List<String> out = app.run("listen flutter.io/chromecast/events", "route add tv1 [\"Den\", \"Chromecast\"]",
                P + "connect [\"tv9\"]", "wait 2100");
        // The reply's list starts with "Throwable" and the exception's text, and neither the
        // router nor the Cast context keeps a session.
        assertEquals(3, out.size());
        assertTrue(out.get(2), out.get(2).startsWith("reply dev.flutter.pigeon.videoapp.ChromecastPlatform.connect: "
                + "[\"Throwable\", \"java.lang.Throwable: Route can't be found\""));
        assertNull(MediaRouter.getSelectedRoute());
        assertNull(CastContext.a(null).c.c());
    }

    @Test
    public void aQueueWithoutUsableItemsLoadsNothing() throws Exception {
        connect();
        // Neither item is usable: the first has no id and the second no content type, so only the
        // reply comes back.
        List<String> out = app.run(P + "setQueue [[@128[null, \"A\", null, \"video/mp4\", null, null, false, null], "
                + "@128[\"http://127.0.0.1/b.mp4\", \"B\", null, null, null, null, false, null]], 0, 0]");
        assertEquals(List.of("reply dev.flutter.pigeon.videoapp.ChromecastPlatform.setQueue: [null]"), out);
        assertNull(client().g());
    }

    @Test
    public void withoutASessionControlsDoNothingAndTheQueueWaitsForOne() throws Exception {
        // No session exists yet, so play and seekTo only reply [null], getPosition gives 0.0 and
        // setQueue replies [null] without failing.
        List<String> out = app.run("listen flutter.io/chromecast/events", P + "play", P + "seekTo [5]", P + "getPosition",
                "route add tv1 [\"Den\", \"Chromecast\"]", QUEUE);
        assertEquals(List.of("reply dev.flutter.pigeon.videoapp.ChromecastPlatform.play: [null]",
                "reply dev.flutter.pigeon.videoapp.ChromecastPlatform.seekTo: [null]",
                "reply dev.flutter.pigeon.videoapp.ChromecastPlatform.getPosition: [0.0]",
                "reply dev.flutter.pigeon.videoapp.ChromecastPlatform.setQueue: [null]"), out.subList(1, 5));
        // A session that starts within a second still gets the queue.
        out = app.run(P + "connect [\"tv1\"]", "wait 1100");
        assertHas(out, 2, PLAYING_B);
    }
}
