// Stand-in for AndroidX core's MenuHostHelper: the registered menu providers.
package menuhost;

import java.util.concurrent.CopyOnWriteArrayList;

public final class MenuHostHelper {
    public final CopyOnWriteArrayList<ProviderEntry> providers = new CopyOnWriteArrayList<>();
}
