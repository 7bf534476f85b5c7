/*
 * query adds nothing to InstanceManager.getInstance: the identifier goes in unchanged and the
 * result comes back as Object, so callers cast it.
 */
package lookup;

import camerabridge.InstanceManager;
import io.flutter.plugin.common.BinaryMessenger;

/** Camera API wrapper on the messenger and instance manager; query looks an instance up. */
public class LookupApi {
    public final BinaryMessenger messenger;
    public final InstanceManager registry;

    public LookupApi(BinaryMessenger messenger, InstanceManager registry) {
        this.messenger = messenger;
        this.registry = registry;
    }

    public Object query(Long identifier) {
        return this.registry.getInstance(identifier);
    }
}
