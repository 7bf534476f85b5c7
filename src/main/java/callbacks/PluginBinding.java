package callbacks;

/** The billing callbacks to Dart: the messenger their channels use. */
public class PluginBinding {
    public final io.flutter.plugin.common.BinaryMessenger messenger;

    public PluginBinding(io.flutter.plugin.common.BinaryMessenger messenger) {
        this.messenger = messenger;
    }
}
