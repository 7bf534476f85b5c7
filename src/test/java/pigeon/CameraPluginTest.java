/*
 * Tests the camera plugin's Pigeon host APIs through AppSession and the plugin's InstanceManager.
 * Create calls build resolution, focus, capture and observer objects and store them under
 * identifiers sent by Dart. Later calls refer to stored objects by those identifiers. The tests
 * check these links, value equality of ValueCodec, the permission request flow, the defaults used
 * for null arguments, errors for unknown ids, and the ordering done by the preferred-size filter.
 */
package pigeon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.hardware.camera2.params.MeteringRectangle;
import android.util.Size;
import camerabridge.InstanceManager;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import resolution.AspectRatioStrategy;
import resolution.FallbackStrategy;
import resolution.ResolutionSelector;
import resolution.ResolutionStrategy;
import start.AppSession;
import state.FocusMeteringResult;

@RunWith(RobolectricTestRunner.class)
public class CameraPluginTest {
    static final String P = "dev.flutter.pigeon.";
    final AppSession app = new AppSession();
    /**
     * The camera plugin's InstanceManager, taken from the engine's registered plugins; tests both
     * seed it directly and inspect what calls stored.
     */
    final InstanceManager registry = app.controller.get().flutterEngine.plugins.stream()
            .filter(p -> p instanceof CameraPlugin).map(p -> ((CameraPlugin) p).registry).findFirst().get();

    /** Runs one call and returns its reply. */
    String call(String line) throws Exception {
        // Each call must print exactly one line, so calls that wait for the user cannot go through
        // this helper.
        List<String> out = app.run("call " + P + line);
        assertEquals(out.toString(), 1, out.size());
        // Keeps only the reply's value, the text after the first ": ", such as "[null]".
        return out.get(0).substring(out.get(0).indexOf(": ") + 2);
    }

    @Test
    public void createCallsStoreTheirObjectsAndLaterCallsFindThem() throws Exception {
        // Stored ahead of time so that the focus action created below can refer to id 50.
        registry.add(50L, new MeteringRectangle(0, 0, 10, 10, 1));
        // The selector under id 4 refers to the strategy, filter and aspect ratio objects created
        // under ids 1 to 3.
        for (String line : new String[] {"ResolutionStrategyHostApi.create [1, @130[1280, 720], 3]",
                "ResolutionFilterHostApi.createWithOnePreferredSize [2, @130[640, 480]]",
                "AspectRatioStrategyHostApi.create [3, 1, 0]", "ResolutionSelectorHostApi.create [4, 1, 2, 3]",
                "FallbackStrategyHostApi.create [5, 1, 2]", "FocusMeteringActionHostApi.create [6, [@129[50, 2]], true]",
                "CaptureRequestOptionsHostApi.create [7, {0: true}]", "AnalyzerHostApi.create [8]", "ObserverHostApi.create [9]"}) {
            assertEquals(line, "[null]", call(line));
        }
        ResolutionSelector selector = (ResolutionSelector) registry.getInstance(4L);
        // assertSame proves the selector holds the stored objects themselves, not copies.
        assertSame(registry.getInstance(1L), selector.resolutionStrategy);
        assertEquals(new Size(1280, 720), selector.resolutionStrategy.boundSize);
        assertEquals(3, selector.resolutionStrategy.fallbackRule);
        assertSame(registry.getInstance(2L), selector.resolutionFilter);
        assertSame(registry.getInstance(3L), selector.aspectRatioStrategy);
        assertEquals(1, selector.aspectRatioStrategy.preferredAspectRatio);
        FallbackStrategy fallback = (FallbackStrategy) registry.getInstance(5L);
        assertEquals(2, fallback.quality);
        assertEquals(3, fallback.fallbackRule);
        core.FocusMeteringAction action = (core.FocusMeteringAction) registry.getInstance(6L);
        // The one metering entry lands among the AE points only; the AF list stays empty.
        assertEquals(List.of(), action.afPoints);
        assertEquals(List.of(registry.getInstance(50L)), action.aePoints);
        // The focus action's true argument gives an auto-cancel duration of 0; the defaults test
        // shows null gives 5000.
        assertEquals(0, action.autoCancelDurationMs);
        assertEquals(true, ((capture.CaptureRequestOptions) registry.getInstance(7L)).options.get(0));
        assertTrue(registry.getInstance(8L) instanceof CallbackPair);
        assertTrue(registry.getInstance(9L) instanceof observer.ObserverHolder);
    }

    @Test
    public void resolutionInfosWithTheSameValuesAreEqual() {
        android.graphics.Rect crop = new android.graphics.Rect(0, 0, 640, 480);
        // Equality covers size, crop rectangle and rotation. The second instance gets a copy of
        // the crop, so equal values must be enough.
        app.codec.ValueCodec info = new app.codec.ValueCodec(new Size(640, 480), crop, 90);
        app.codec.ValueCodec same = new app.codec.ValueCodec(new Size(640, 480), new android.graphics.Rect(crop), 90);
        assertTrue(info.equals(same) && info.hashCode() == same.hashCode());
        // Only the rotation differs here, and that alone makes the two unequal.
        assertFalse(info.equals(new app.codec.ValueCodec(new Size(640, 480), crop, 0)));
    }

    @Test
    public void focusResultDisposeAndClear() throws Exception {
        FocusMeteringResult result = new FocusMeteringResult();
        result.focusSuccessful = true;
        registry.add(20L, result);
        registry.add(21L, new FocusMeteringResult());
        // Each result reports its own focusSuccessful flag, found by id.
        assertEquals("[true]", call("FocusMeteringResultHostApi.isFocusSuccessful [20]"));
        assertEquals("[false]", call("FocusMeteringResultHostApi.isFocusSuccessful [21]"));
        // dispose drops only the strong reference of id 20; id 21 keeps its own.
        assertEquals("[null]", call("JavaObjectHostApi.dispose [20]"));
        assertFalse(registry.strongRefs.containsKey(20L));
        assertTrue(registry.strongRefs.containsKey(21L));
        // clear empties both lookup and strong references.
        assertEquals("[null]", call("InstanceManagerHostApi.clear"));
        assertNull(registry.getInstance(21L));
        assertTrue(registry.strongRefs.isEmpty());
    }

    @Test
    public void cameraPermissionsAnswerWithTheUsersChoice() throws Exception {
        String request = "call " + P + "SystemServicesHostApi.requestCameraPermissions ";
        // The request waits for the user, so no reply is printed yet.
        assertEquals(List.of(), app.run(request + "[false]"));
        // Denying answers the pending request with an error naming the denial.
        assertEquals(List.of("reply " + P + "SystemServicesHostApi.requestCameraPermissions: "
                + "[@128[\"CameraAccessDenied\", \"Camera access permission was denied.\"]]"), app.run("permissions deny"));
        assertEquals(List.of(), app.run(request + "[true]"));
        // A request sent while another is pending is refused at once with the ongoing-request
        // error.
        assertTrue(app.run(request + "[false]").get(0).endsWith("[@128[\"CameraPermissionsRequestOngoing\", "
                + "\"Another request is ongoing and multiple requests cannot be handled at once.\"]]"));
        // Granting answers the request that is still pending with a single reply line.
        assertEquals(1, app.run("permissions grant").size());
        // Granted now: answered at once.
        assertEquals("[null]", call("SystemServicesHostApi.requestCameraPermissions [true]"));
    }

    @Test
    public void unknownIdsGiveErrorReplies() throws Exception {
        // Id 9 was never stored. Each lookup failure comes back as a NullPointerException error
        // reply rather than stopping the plugin.
        assertTrue(call("ResolutionSelectorHostApi.create [1, 9, null, null]").startsWith("[\"NullPointerException\""));
        assertTrue(call("FocusMeteringActionHostApi.create [2, [@129[9, null]], false]").startsWith("[\"NullPointerException\""));
        assertTrue(call("FocusMeteringResultHostApi.isFocusSuccessful [9]").startsWith("[\"NullPointerException\""));
        assertTrue(call("JavaObjectHostApi.dispose [null]").startsWith("[\"NullPointerException\""));
        // Failed calls must leave no strong references behind.
        assertTrue(registry.strongRefs.isEmpty());
    }

    @Test
    public void defaultsWhenPartsAreLeftOut() throws Exception {
        // A null strategy argument gives the shared HIGHEST_AVAILABLE_STRATEGY instance rather
        // than a new object.
        call("ResolutionStrategyHostApi.create [1, null, null]");
        call("ResolutionSelectorHostApi.create [2, null, null, null]");
        call("FocusMeteringActionHostApi.create [3, [], null]");
        assertSame(ResolutionStrategy.HIGHEST_AVAILABLE_STRATEGY, registry.getInstance(1L));
        ResolutionSelector selector = (ResolutionSelector) registry.getInstance(2L);
        assertSame(AspectRatioStrategy.DEFAULT, selector.aspectRatioStrategy);
        assertNull(selector.resolutionStrategy);
        assertNull(selector.resolutionFilter);
        // With no auto-cancel argument, the action cancels after 5000 ms.
        assertEquals(5000, ((core.FocusMeteringAction) registry.getInstance(3L)).autoCancelDurationMs);
    }

    @Test
    public void filterMovesThePreferredSizeFirstWhenSupported() throws Exception {
        call("ResolutionFilterHostApi.createWithOnePreferredSize [1, @130[640, 480]]");
        camerabridge.ResolutionFilter filter = (camerabridge.ResolutionFilter) registry.getInstance(1L);
        Size big = new Size(1920, 1080);
        Size small = new Size(320, 240);
        Size preferred = new Size(640, 480);
        // When the preferred size is among the candidates, it moves to the front and the rest keep
        // their order.
        assertEquals(Arrays.asList(preferred, big, small), filter.filter(Arrays.asList(big, small, preferred), 0));
        // Without the preferred size, the list comes back unchanged.
        assertEquals(Arrays.asList(big, small), filter.filter(Arrays.asList(big, small), 0));
    }
}
