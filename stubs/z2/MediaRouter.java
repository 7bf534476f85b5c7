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

    /**
     * There is no main-thread check here; androidx throws IllegalStateException when called off
     * the main thread.
     */
    public static synchronized MediaRouter getInstance(Context context) {
        if (instance == null) {
            instance = new MediaRouter();
        }
        return instance;
    }

    /**
     * Returns null when nothing is selected, while androidx throws IllegalStateException when it
     * has no selected route.
     */
    public static RouteInfo getSelectedRoute() {
        return selected;
    }

    public static ArrayList getRoutes() {
        return new ArrayList<>(routes);
    }

    public void addCallback(MediaRouteSelector selector, Callback callback, int flags) {
        // Adding a callback again replaces its selector here, and flags are ignored. androidx
        // merges the new selector into the old one and throws IllegalArgumentException for a null
        // selector, which here matches every route.
        callbacks.put(callback, selector);
    }

    public void removeCallback(Callback callback) {
        callbacks.remove(callback);
    }

    // A Cast device on the network, as the host example plays it: "add" makes a remote-playback route
    // with this id and names (name, model), "change" renames it, "remove" takes it away.
    public static void device(String action, String id, java.util.List<?> names) {
        RouteInfo route = null;
        for (RouteInfo known : routes) {
            if (known.id.equals(id)) {
                route = known;
            }
        }
        String name = names == null ? id : (String) names.get(0);
        String model = names == null || names.size() < 2 ? "" : (String) names.get(1);
        if (action.equals("add") && route == null) {
            route = new RouteInfo(id, name, model);
            route.controlCategories.add("android.media.intent.category.REMOTE_PLAYBACK");
            addRoute(route);
        } else if (route == null || action.equals("add")) {
            throw new IllegalArgumentException((route == null ? "no route " : "route exists: ") + id);
        } else if (action.equals("change")) {
            route.name = name;
            route.description = model;
            changeRoute(route);
        } else if (action.equals("remove")) {
            removeRoute(route);
        } else {
            throw new IllegalArgumentException("unknown route action '" + action + "' (add, change, remove)");
        }
    }

    public static void addRoute(RouteInfo route) {
        routes.add(route);
        notify(route, 'a', 0);
    }

    public static void changeRoute(RouteInfo route) {
        notify(route, 'c', 0);
    }

    public static void removeRoute(RouteInfo route) {
        routes.remove(route);
        if (selected == route) {
            unselect(2);
        }
        notify(route, 'r', 0);
    }

    public static void selectRoute(RouteInfo route, int reason) {
        if (selected == route) {
            return;
        }
        unselect(reason);
        selected = route;
        notify(route, 's', reason);
    }

    public static void unselect(int reason) {
        RouteInfo old = selected;
        if (old != null) {
            selected = null;
            notify(old, 'u', reason);
        }
    }

    // event: 'a' added, 'c' changed, 'r' removed, 's' selected, 'u' unselected.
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
                case 'a':
                    callback.onRouteAdded(router, route);
                    break;
                case 'c':
                    callback.onRouteChanged(router, route);
                    break;
                case 'r':
                    callback.onRouteRemoved(router, route);
                    break;
                case 's':
                    callback.onRouteSelected(router, route, reason);
                    break;
                default:
                    callback.onRouteUnselected(router, route, reason);
                    break;
            }
        }
    }
}
