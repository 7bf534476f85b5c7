/*
 * Checks the wakelock plugin through typed lines on an AppSession. Toggling on sets
 * FLAG_KEEP_SCREEN_ON on the activity window and isEnabled reports true, and toggling off clears
 * both. Once the engine is detached from its activity, both calls answer MissingActivityException
 * and the flag stays clear.
 */
package wakelock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.WindowManager;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import start.AppSession;

@RunWith(RobolectricTestRunner.class)
public class WakeLockTest {
    /**
     * Ends with a dot so that a method name can be appended; substring(5) drops the five
     * characters of "call " to give the channel name that reply lines show.
     */
    static final String API = "call dev.flutter.pigeon.wakelock_plus_platform_interface.WakelockPlusApi.";

    @Test
    public void toggleKeepsTheScreenOnAndIsEnabledReportsIt() throws Exception {
        AppSession app = new AppSession();
        List<String> out = app.run(API + "toggle [@129[true]]", API + "isEnabled");
        assertEquals(List.of("reply " + API.substring(5) + "toggle: [null]", "reply " + API.substring(5) + "isEnabled: [@128[true]]"), out);
        assertTrue(keepsScreenOn(app));
        out = app.run(API + "toggle [@129[false]]", API + "isEnabled");
        assertTrue(out.toString(), out.get(1).endsWith("isEnabled: [@128[false]]"));
        assertEquals(false, keepsScreenOn(app));
    }

    @Test
    public void withoutAnActivityBothCallsAnswerAnError() throws Exception {
        AppSession app = new AppSession();
        // Detaches before any call, so the plugin handles both calls with no activity attached.
        app.controller.get().flutterEngine.detachFromActivity();
        List<String> out = app.run(API + "toggle [@129[true]]", API + "isEnabled");
        for (String line : out) {
            assertTrue(line, line.contains(": [\"MissingActivityException\""));
        }
        assertEquals(false, keepsScreenOn(app));
    }

    static boolean keepsScreenOn(AppSession app) {
        return (app.controller.get().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
    }
}
