/*
 * Keeps the messenger and the shared InstanceManager for later use; CameraPlugin hands one
 * instance to the handlers of kinds 9 and 20.
 */
package pigeon;

import camerabridge.InstanceManager;
import io.flutter.plugin.common.BinaryMessenger;

/** Host API that creates analyzers and observers which call back to Dart. */
public class ObserverApi {
    public final BinaryMessenger messenger;
    public final InstanceManager registry;

    public ObserverApi(BinaryMessenger messenger, InstanceManager registry) {
        this.messenger = messenger;
        this.registry = registry;
    }
}
