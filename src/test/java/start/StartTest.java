/*
 * Starts one AppSession and checks two round trips. The first is a plugin method call answered
 * with the platform version. The second is a Chromecast state request whose events reach the
 * stream that was listened to first, ahead of the empty reply.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startRegistersThePluginsAndAnswersDart() throws Exception {
        AppSession app = new AppSession();
        assertEquals(List.of("method flutter_video_compressor getPlatformVersion: \"Android 15\""),
                app.run("method flutter_video_compressor getPlatformVersion"));
        List<String> out = app.run("listen flutter.io/chromecast/events",
                "call dev.flutter.pigeon.videoapp.ChromecastPlatform.requestState");
        // Index 0 is left unchecked; indices 1 and 2 are the stream events and 3 is the call's
        // reply.
        assertTrue(out.toString(), out.get(1).contains("{\"session\": {\"active\": false"));
        assertTrue(out.toString(), out.get(2).contains("\"idle\": true"));
        assertEquals("reply dev.flutter.pigeon.videoapp.ChromecastPlatform.requestState: [null]", out.get(3));
    }
}
