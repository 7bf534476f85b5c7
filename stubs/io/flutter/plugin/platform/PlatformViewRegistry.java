// Stand-in for the Flutter engine's PlatformViewRegistry: b maps view type ids to their factories.
package io.flutter.plugin.platform;

import java.util.HashMap;

public final class PlatformViewRegistry {
    public final HashMap<String, Object> b = new HashMap<>();

    public boolean registerViewFactory(String viewTypeId, Object factory) {
        if (b.containsKey(viewTypeId)) {
            return false;
        }
        b.put(viewTypeId, factory);
        return true;
    }
}
