package pigeon;

import camerabridge.InstanceManager;

/** Host API of the instance manager itself (its clear call). */
public class RegistryOwner {
    public final InstanceManager registry;

    public RegistryOwner(InstanceManager registry) {
        this.registry = registry;
    }
}
