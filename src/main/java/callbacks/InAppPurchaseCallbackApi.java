/*
 * Holds one BinaryMessenger, fixed at construction and never replaced.
 */
package callbacks;

import io.flutter.plugin.common.BinaryMessenger;

/** The billing callbacks to Dart: the messenger their channels use. */
public class InAppPurchaseCallbackApi {
    public final BinaryMessenger messenger;

    public InAppPurchaseCallbackApi(BinaryMessenger messenger) {
        this.messenger = messenger;
    }
}
