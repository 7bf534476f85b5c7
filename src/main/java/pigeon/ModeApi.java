package pigeon;

import camerabridge.InstanceManager;

import java.util.Arrays;

/** Host API that creates video fallback strategies. */
public class ModeApi {
    public final InstanceManager registry;

    public ModeApi(InstanceManager registry) {
        this.registry = registry;
    }

    /** Registers the strategy, kept as its (quality, fallback rule) pair, under identifier. */
    public void setModes(Long identifier, int quality, int fallbackRule) {
        this.registry.add(identifier, Arrays.asList(quality, fallbackRule));
    }
}
