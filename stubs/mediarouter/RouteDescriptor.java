// Stand-in for AndroidX MediaRouter's MediaRouteDescriptor (a route's id and name).
package mediarouter;

public class RouteDescriptor {
    public final String id;
    public final String name;

    public RouteDescriptor(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }
}
