/*
 * Stores each new FallbackStrategy in the shared InstanceManager under the identifier that Dart
 * sends.
 */
package pigeon;

import camerabridge.InstanceManager;

import resolution.FallbackStrategy;

/** Host API that creates video fallback strategies. */
public class FallbackStrategyApi {
    public final InstanceManager registry;

    public FallbackStrategyApi(InstanceManager registry) {
        this.registry = registry;
    }

    /** Registers the strategy for the quality and fallback rule under identifier. */
    public void create(Long identifier, int quality, int fallbackRule) {
        // quality and fallbackRule pass unchecked, as plain ints, to the FallbackStrategy
        // constructor.
        this.registry.add(identifier, new FallbackStrategy(quality, fallbackRule));
    }
}
