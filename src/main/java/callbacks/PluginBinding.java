package callbacks;

import io.flutter.plugin.common.BinaryMessenger;

/** The billing callbacks to Dart: the messenger their channels use. */
public class PluginBinding {
    public final BinaryMessenger messenger;

    public PluginBinding(BinaryMessenger messenger) {
        this.messenger = messenger;
    }
}
