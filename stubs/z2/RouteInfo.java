// Stand-in for androidx MediaRouter.RouteInfo: one route with its id, name, description, state,
// control categories and extras.
package z2;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class RouteInfo {
    public final String id;
    public String name;
    public String description;
    public int connectionState;
    public final List<String> controlCategories = new ArrayList<>();
    public final Bundle extras = new Bundle();

    public RouteInfo(String id, String name, String description) {
        this.id = id;
        this.name = name;
        this.description = description;
    }

    public void select() {
        MediaRouter.selectRoute(this, 3);
    }
}
