// Stand-in for androidx MediaRouter.Callback: route added, changed, volume changed, removed,
// selected and unselected.
package z2;

public abstract class Callback {
    public void onRouteAdded(MediaRouter router, RouteInfo route) {
    }

    public void onRouteChanged(MediaRouter router, RouteInfo route) {
    }

    public void onRouteVolumeChanged(MediaRouter router, RouteInfo route) {
    }

    public void onRouteRemoved(MediaRouter router, RouteInfo route) {
    }

    public void onRouteSelected(MediaRouter router, RouteInfo route, int reason) {
    }

    public void onRouteUnselected(MediaRouter router, RouteInfo route, int reason) {
    }
}
