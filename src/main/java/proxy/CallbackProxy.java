/*
 * Stores the messenger, the shared InstanceManager and a kind number; createResolutionStrategy
 * registers a strategy under the identifier that Dart sends.
 */
package proxy;

import android.util.Size;
import camerabridge.InstanceManager;
import io.flutter.plugin.common.BinaryMessenger;
import pigeon.SizeMessage;
import resolution.ResolutionStrategy;

/**
 * Camera API object on the messenger and instance manager; kind tells its role (3 and 4 are the
 * two callbacks of an analyzer). handle creates a resolution strategy.
 */
public class CallbackProxy {
    public final BinaryMessenger messenger;
    public final InstanceManager registry;
    public final int kind;

    public CallbackProxy(BinaryMessenger messenger, InstanceManager registry, int kind) {
        this.messenger = messenger;
        this.registry = registry;
        this.kind = kind;
    }

    /** Without a bound size the strategy is the highest available resolution. */
    public void createResolutionStrategy(Long identifier, SizeMessage boundSize, Long fallbackRule) {
        // A bound size is narrowed from Long to int for android.util.Size; width, height and
        // fallbackRule must then be non-null, or unboxing throws.
        ResolutionStrategy strategy = boundSize == null ? ResolutionStrategy.HIGHEST_AVAILABLE_STRATEGY
                : new ResolutionStrategy(new Size(boundSize.width.intValue(), boundSize.height.intValue()), fallbackRule.intValue());
        this.registry.add(identifier, strategy);
    }
}
