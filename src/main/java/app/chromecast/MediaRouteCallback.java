/*
 * Turns MediaRouter route events into discovery maps pushed to the plugin's discoverySink: added
 * routes as insert, changed or volume-changed routes as update, removed routes as remove.
 * Selection and unselection are only logged. startDiscovery adds this callback with the plugin's
 * selector, and onDetachedFromEngine removes it.
 */
package app.chromecast;

import O7.Intrinsics;

import io.flutter.plugin.common.EventSink;

import z2.Callback;
import z2.MediaRouter;
import z2.RouteInfo;

import android.util.Log;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class MediaRouteCallback extends Callback {
    /**
     * The sink is read from the plugin on every event, so setting or clearing discoverySink takes
     * effect without building a new callback.
     */
    public final ChromecastPlugin plugin;

    public MediaRouteCallback(ChromecastPlugin chromecastPlugin) {
        this.plugin = chromecastPlugin;
    }

    @Override
    public final void onRouteAdded(MediaRouter mediaRouter, RouteInfo routeInfo) {
        Intrinsics.e(mediaRouter, "router");
        // Every call builds a fresh map and sends it, so repeated events for one route all reach
        // Dart with no de-duplication.
        sendDiscoveryEvent(routeInfo, "insert");
    }

    /**
     * Both onRouteChanged and onRouteVolumeChanged send "update", so Flutter cannot tell which
     * kind of route change caused it.
     */
    @Override
    public final void onRouteChanged(MediaRouter mediaRouter, RouteInfo routeInfo) {
        Intrinsics.e(mediaRouter, "router");
        sendDiscoveryEvent(routeInfo, "update");
    }

    @Override
    public final void onRouteVolumeChanged(MediaRouter mediaRouter, RouteInfo routeInfo) {
        Intrinsics.e(mediaRouter, "router");
        sendDiscoveryEvent(routeInfo, "update");
    }

    @Override
    public final void onRouteRemoved(MediaRouter mediaRouter, RouteInfo routeInfo) {
        Intrinsics.e(mediaRouter, "router");
        sendDiscoveryEvent(routeInfo, "remove");
    }

    @Override
    public final void onRouteSelected(MediaRouter mediaRouter, RouteInfo routeInfo, int reason) {
        Intrinsics.e(mediaRouter, "router");
        // Selection changes send nothing to Flutter; only changes to the route list produce
        // discovery events.
        Log.d("ChromecastPlugin", "Route selected: " + routeInfo.name + ", reason: " + reason);
    }

    @Override
    public final void onRouteUnselected(MediaRouter mediaRouter, RouteInfo routeInfo, int reason) {
        Intrinsics.e(mediaRouter, "router");
        Log.d("ChromecastPlugin", "Route unselected: " + routeInfo.name + ", reason: " + reason);
    }

    /**
     * Dropped when no discovery sink is set, so routes seen before Dart listens are never
     * replayed. ipAddress is always "::1" and servicePort 0. deviceID and uniqueID both come from
     * routeInfo.id, and statusText repeats the model name.
     */
    public final void sendDiscoveryEvent(final RouteInfo routeInfo, String action) {
        EventSink eventSink = this.plugin.discoverySink;
        if (eventSink == null) {
            return;
        }
        // status passes routeInfo.connectionState through unchanged, while deviceToMap sends a
        // fixed 2. The outer shape is {discovery: {device, action}}.
        eventSink.success(MapsKt.mapOf(new Pair("discovery", MapsKt.mapOf(
                new Pair("device", MapsKt.mapOf(
                        new Pair("ipAddress", "::1"),
                        new Pair("servicePort", 0),
                        new Pair("deviceID", routeInfo.id),
                        new Pair("friendlyName", routeInfo.name),
                        new Pair("modelName", routeInfo.description),
                        new Pair("status", routeInfo.connectionState),
                        new Pair("uniqueID", routeInfo.id),
                        new Pair("statusText", routeInfo.description)
                )),
                new Pair("action", action)
        ))));
    }
}
