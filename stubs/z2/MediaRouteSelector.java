// Stand-in for androidx MediaRouteSelector: the control categories a route must offer.
package z2;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class MediaRouteSelector {
    public final Bundle bundle;
    public final List<String> controlCategories;

    public MediaRouteSelector(Bundle bundle, List<String> controlCategories) {
        this.bundle = bundle;
        this.controlCategories = new ArrayList<>(controlCategories);
    }

    public boolean matchesRoute(RouteInfo route) {
        for (String category : route.controlCategories) {
            if (controlCategories.contains(category)) {
                return true;
            }
        }
        return false;
    }
}
