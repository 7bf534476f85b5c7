/*
 * Holds the shared InstanceManager and stores each new object in it under the identifier that Dart
 * chose.
 */
package pigeon;

import camerabridge.InstanceManager;
import capture.CaptureRequestOptions;

import java.util.Map;

/** Host API that creates configuration objects into the instance manager. */
public class ConfigurationApi {
    public final InstanceManager registry;

    public ConfigurationApi(InstanceManager registry) {
        this.registry = registry;
    }

    /** Registers capture request options made of the option map under identifier. */
    public void createCaptureRequestOptions(Long identifier, Map options) {
        // The option map goes straight to the CaptureRequestOptions constructor, and later calls
        // find the result by identifier.
        this.registry.add(identifier, new CaptureRequestOptions(options));
    }
}
