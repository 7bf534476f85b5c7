// Stand-in for AndroidX MediaRouter's ProviderInfo (one route provider and its routes).
package mediarouter;

import java.util.ArrayList;

public class ProviderRecord {
    public final String packageName;
    public final ArrayList<RouteEntry> routes = new ArrayList<>();

    public ProviderRecord(String packageName) {
        this.packageName = packageName;
    }
}
