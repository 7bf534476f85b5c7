/*
 * Tests the web view plugin's Pigeon channels by sending call lines through AppSession and then
 * inspecting the plugin's InstanceRegistry. Constructor calls must store new objects under the
 * identifiers Dart chose. Host calls on a callback must reach the object stored under the given
 * identifier and return any exception as an error reply. The last test sends removeStrongReference
 * to Dart and counts the failure messages logged for each answer.
 */
package app.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import pigeonref.ReferenceHandle;
import registry.InstanceRegistry;
import start.AppSession;
import webviewapi.HandlerProxyApi;
import webviewapi.NamedProxyInstance;

@RunWith(RobolectricTestRunner.class)
public class WebViewTest {
    /**
     * Prefix of every host call line; the class and method name follow it.
     */
    static final String API = "call dev.flutter.pigeon.webview_flutter_android.";

    static WebViewPlugin plugin(AppSession app) {
        // Finds the single WebViewPlugin among the engine's plugins; get() throws if it was never
        // registered.
        return (WebViewPlugin) app.controller.get().flutterEngine.plugins.stream()
                .filter(p -> p instanceof WebViewPlugin).findFirst().get();
    }

    @Test
    public void constructorsRegisterTheirInstancesUnderTheirIds() throws Exception {
        AppSession app = new AppSession();
        // Identifiers 1 to 3 are new, and the fourth call reuses 1 for a different type.
        List<String> out = app.run(API + "JavaScriptChannel.pigeon_defaultConstructor [1L, \"Print\"]",
                API + "WebStorage.instance [2L]",
                API + "DownloadListener.pigeon_defaultConstructor [3L]",
                API + "WebStorage.instance [1L]");
        assertTrue(out.toString(), out.get(0).endsWith("pigeon_defaultConstructor: [null]"));
        assertTrue(out.toString(), out.get(1).endsWith("WebStorage.instance: [null]"));
        assertTrue(out.toString(), out.get(2).endsWith("pigeon_defaultConstructor: [null]"));
        // An identifier in use is refused with an error reply.
        assertTrue(out.get(3), out.get(3).contains("[\"IllegalArgumentException\""));
        InstanceRegistry instances = plugin(app).registrar.instanceManager;
        // The channel name passed to the constructor is kept on the proxy object stored under id
        // 1.
        assertEquals("Print", ((NamedProxyInstance) instances.getInstance(1)).name);
        assertTrue(instances.getInstance(2) instanceof WebStorage);
        // A download listener is stored as a ProxyInstance whose api is a HandlerProxyApi.
        assertTrue(((webviewapi.ProxyInstance) instances.getInstance(3)).api instanceof HandlerProxyApi);
    }

    @Test
    public void callbacksReachTheObjectsStoredUnderTheirIds() throws Exception {
        AppSession app = new AppSession();
        List<String> calls = new ArrayList<>();
        InstanceRegistry instances = plugin(app).registrar.instanceManager;
        // As the web view hands them over when it shows a custom view and asks for a location.
        instances.add(5, (WebChromeClient.CustomViewCallback) () -> calls.add("hidden"));
        instances.add(6, (GeolocationPermissions.Callback) (origin, allow, retain) -> calls.add(origin + " " + allow + " " + retain));
        // Identifier 7 holds a callback that throws, to check that the exception becomes a reply
        // rather than a crash.
        instances.add(7, (WebChromeClient.CustomViewCallback) () -> {
            throw new IllegalStateException("gone");
        });
        List<String> out = app.run(API + "CustomViewCallback.onCustomViewHidden [@128 5L]",
                API + "GeolocationPermissionsCallback.invoke [@128 6L, \"https://maps.test\", true, false]",
                API + "CustomViewCallback.onCustomViewHidden [@128 7L]");
        // Calls are recorded in the order sent, with the geolocation arguments passed unchanged;
        // the throwing callback records nothing.
        assertEquals(Arrays.asList("hidden", "https://maps.test true false"), calls);
        assertTrue(out.toString(), out.get(0).endsWith(": [null]") && out.get(1).endsWith(": [null]"));
        // A failing callback answers Dart with the wrapped error.
        assertTrue(out.get(2), out.get(2).contains("[\"IllegalStateException\", \"java.lang.IllegalStateException: gone\""));
    }

    @Test
    public void removeStrongReferenceLogsOnlyFailedAnswers() throws Exception {
        AppSession app = new AppSession();
        // Identifier 9 is the one whose failures the message that failures looks for names.
        WebViewCallbackHandler reply = new WebViewCallbackHandler(0, new ReferenceHandle(9));
        String channel = "dev.flutter.pigeon.webview_flutter_android.PigeonInternalInstanceManager.removeStrongReference";
        // The host example answers null, as when no Dart handler is set: a channel error.
        m5.u_2 toDart = new m5.u_2(app.controller.get().flutterEngine.getDartExecutor(), channel,
                new WebViewPlugin.ProxyCodec(new InstanceRegistry()), null, 0);
        // The first failed answer is logged once.
        toDart.send(Arrays.asList(9L), reply);
        assertEquals(1, failures());
        // An empty reply list counts as success, so the count stays at 1.
        reply.onReply(new ArrayList<>());
        assertEquals(1, failures());
        // A three-element error list is a failure and is logged a second time.
        reply.onReply(Arrays.asList("error", "no such instance", null));
        assertEquals(2, failures());
    }

    /**
     * ShadowLog keeps a test's log entries, so the count is cumulative: each assertion checks the
     * total so far, not just the latest answer.
     */
    static long failures() {
        return ShadowLog.getLogsForTag("PigeonProxyApiRegistrar").stream()
                .filter(l -> l.msg.equals("Failed to remove Dart strong reference with identifier: 9")).count();
    }
}
