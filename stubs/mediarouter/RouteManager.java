// Stand-in for AndroidX MediaRouter's GlobalMediaRouter: the selected route, a pending selection
// and its controllers.
package mediarouter;

import java.util.List;

public class RouteManager {
    public RouteEntry selectedRoute;
    public RouteController selectedController;
    public RouteController groupController;
    public RouteEntry pendingSelection;
    public RouteController pendingController;

    public void updateRoute(RouteEntry route, RouteDescriptor descriptor) {
        if (route != null) {
            route.refresh(descriptor);
        }
    }

    // The unique id of a provider's route.
    public String assignRouteId(ProviderRecord provider, String descriptorId) {
        // Repeats are not checked, unlike MediaRouter, which adds a numeric suffix to an id
        // already in use.
        return provider.packageName + ":" + descriptorId;
    }

    // Makes route the selected one, with its controller and member routes.
    public void changeRoute(RouteManager router, RouteEntry route, RouteController controller, int reason, RouteEntry requestedRoute, List memberRoutes) {
        router.selectedRoute = route;
        router.selectedController = controller;
        route.updateMembers(memberRoutes);
    }
}
