// Stand-in for AndroidX MediaRouter's MediaRouteProvider.RouteController.
package mediarouter;

public class RouteController {
}
