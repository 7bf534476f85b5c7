// Stand-in for androidx MediaRouter: one global router that keeps the known routes and the
// selected one, and calls each callback whose selector matches the route (a null selector
// matches every route).
package z2;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class MediaRouter {
    static MediaRouter instance;
    static final ArrayList<RouteInfo> routes = new ArrayList<>();
    static RouteInfo selected;

    final Map<Callback, MediaRouteSelector> callbacks = new LinkedHashMap<>();

    // getInstance
    public static synchronized MediaRouter d(Context context) {
        if (instance == null) {
            instance = new MediaRouter();
        }
        return instance;
    }

    // getSelectedRoute
    public static RouteInfo f() {
        return selected;
    }

    public static ArrayList getRoutes() {
        return new ArrayList<>(routes);
    }

    // addCallback
    public void a(MediaRouteSelector selector, Callback callback, int flags) {
        callbacks.put(callback, selector);
    }

    public void removeCallback(Callback callback) {
        callbacks.remove(callback);
    }

    public static void addRoute(RouteInfo route) {
        routes.add(route);
        notify(route, 'd', 0);
    }

    public static void changeRoute(RouteInfo route) {
        notify(route, 'e', 0);
    }

    public static void removeRoute(RouteInfo route) {
        routes.remove(route);
        if (selected == route) {
            unselect(2);
        }
        notify(route, 'g', 0);
    }

    public static void selectRoute(RouteInfo route, int reason) {
        if (selected == route) {
            return;
        }
        unselect(reason);
        selected = route;
        notify(route, 'i', reason);
    }

    public static void unselect(int reason) {
        RouteInfo old = selected;
        if (old != null) {
            selected = null;
            notify(old, 'k', reason);
        }
    }

    static void notify(RouteInfo route, char event, int reason) {
        MediaRouter router = instance;
        if (router == null) {
            return;
        }
        for (Map.Entry<Callback, MediaRouteSelector> entry : new ArrayList<>(router.callbacks.entrySet())) {
            MediaRouteSelector selector = entry.getValue();
            if (selector != null && !selector.matchesRoute(route)) {
                continue;
            }
            Callback callback = entry.getKey();
            switch (event) {
                case 'd':
                    callback.d(router, route);
                    break;
                case 'e':
                    callback.e(router, route);
                    break;
                case 'g':
                    callback.g(router, route);
                    break;
                case 'i':
                    callback.i(router, route, reason);
                    break;
                default:
                    callback.k(router, route, reason);
                    break;
            }
        }
    }
}
