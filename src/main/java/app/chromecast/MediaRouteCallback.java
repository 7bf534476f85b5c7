package app.chromecast;

import O7.Intrinsics;

import io.flutter.plugin.common.EventSink;

import z2.Callback;
import z2.MediaRouter;
import z2.RouteInfo;

import android.util.Log;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Turns media-router route changes into discovery events on the plugin's discovery sink. Route
 * selection and unselection are only logged and reach Flutter as nothing.
 */
public final class MediaRouteCallback extends Callback {
    public final ChromecastPlugin plugin;

    public MediaRouteCallback(ChromecastPlugin chromecastPlugin) {
        this.plugin = chromecastPlugin;
    }

    @Override
    public final void d(MediaRouter mediaRouter, RouteInfo routeInfo) {
        Intrinsics.e(mediaRouter, "router");
        sendDiscoveryEvent(routeInfo, "insert");
    }

    /**
     * Both e and f send "update", so Flutter cannot tell which kind of route change caused it.
     */
    @Override
    public final void e(MediaRouter mediaRouter, RouteInfo routeInfo) {
        Intrinsics.e(mediaRouter, "router");
        sendDiscoveryEvent(routeInfo, "update");
    }

    @Override
    public final void f(MediaRouter mediaRouter, RouteInfo routeInfo) {
        Intrinsics.e(mediaRouter, "router");
        sendDiscoveryEvent(routeInfo, "update");
    }

    @Override
    public final void g(MediaRouter mediaRouter, RouteInfo routeInfo) {
        Intrinsics.e(mediaRouter, "router");
        sendDiscoveryEvent(routeInfo, "remove");
    }

    @Override
    public final void i(MediaRouter mediaRouter, RouteInfo routeInfo, int i) {
        Intrinsics.e(mediaRouter, "router");
        Log.d("ChromecastPlugin", "Route selected: " + routeInfo.d + ", reason: " + i);
    }

    @Override
    public final void k(MediaRouter mediaRouter, RouteInfo routeInfo, int i) {
        Intrinsics.e(mediaRouter, "router");
        Log.d("ChromecastPlugin", "Route unselected: " + routeInfo.d + ", reason: " + i);
    }

    /**
     * Dropped when no discovery sink is set, so routes seen before Dart listens are never
     * replayed. ipAddress is always "::1" and servicePort 0. deviceID and uniqueID both come from
     * routeInfo.c, and statusText repeats the model name.
     */
    public final void sendDiscoveryEvent(final RouteInfo routeInfo, String str) {
        EventSink eventSink = this.plugin.discoverySink;
        if (eventSink == null) {
            return;
        }
        eventSink.success(MapsKt.mapOf(new Pair("discovery", MapsKt.mapOf(
                new Pair("device", MapsKt.mapOf(
                        new Pair("ipAddress", "::1"),
                        new Pair("servicePort", 0),
                        new Pair("deviceID", routeInfo.c),
                        new Pair("friendlyName", routeInfo.d),
                        new Pair("modelName", routeInfo.e),
                        new Pair("status", routeInfo.i),
                        new Pair("uniqueID", routeInfo.c),
                        new Pair("statusText", routeInfo.e)
                )),
                new Pair("action", str)
        ))));
    }
}
