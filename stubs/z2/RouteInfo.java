// Stand-in for androidx MediaRouter.RouteInfo: one route with its id, name, description, state,
// control categories and extras.
package z2;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class RouteInfo {
    // Id.
    public final String c;
    // Name.
    public String d;
    // Description.
    public String e;
    // Connection state.
    public int i;
    public final List<String> controlCategories = new ArrayList<>();
    public final Bundle extras = new Bundle();

    public RouteInfo(String id, String name, String description) {
        this.c = id;
        this.d = name;
        this.e = description;
    }

    public void select() {
        MediaRouter.selectRoute(this, 3);
    }
}
