// Stand-in for androidx MediaRouter.Callback: route added (d), changed (e), volume changed (f),
// removed (g), selected (i) and unselected (k).
package z2;

public abstract class Callback {
    public void d(MediaRouter router, RouteInfo route) {
    }

    public void e(MediaRouter router, RouteInfo route) {
    }

    public void f(MediaRouter router, RouteInfo route) {
    }

    public void g(MediaRouter router, RouteInfo route) {
    }

    public void i(MediaRouter router, RouteInfo route, int reason) {
    }

    public void k(MediaRouter router, RouteInfo route, int reason) {
    }
}
