// Stand-in for AndroidX MediaRouter's RouteInfo: a route of a provider, its descriptor and,
// for a group, its member routes.
package mediarouter;

import java.util.ArrayList;
import java.util.List;

public class RouteEntry {
    public final ProviderRecord provider;
    public final String descriptorId;
    public final String uniqueId;
    public RouteDescriptor descriptor;
    public String name;
    public final ArrayList members = new ArrayList();

    public RouteEntry(ProviderRecord provider, String descriptorId, String uniqueId, boolean unused) {
        this.provider = provider;
        this.descriptorId = descriptorId;
        this.uniqueId = uniqueId;
    }

    public void refresh(RouteDescriptor descriptor) {
        this.descriptor = descriptor;
        this.name = descriptor.name;
    }

    public void updateMembers(List routes) {
        members.clear();
        if (routes != null) {
            members.addAll(routes);
        }
    }
}
