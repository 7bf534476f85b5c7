package pigeon;

import camerabridge.InstanceManager;

import resolution.FallbackStrategy;

/** Host API that creates video fallback strategies. */
public class ModeApi {
    public final InstanceManager registry;

    public ModeApi(InstanceManager registry) {
        this.registry = registry;
    }

    /** Registers the strategy for the quality and fallback rule under identifier. */
    public void setModes(Long identifier, int quality, int fallbackRule) {
        this.registry.add(identifier, new FallbackStrategy(quality, fallbackRule));
    }
}
