package callbacks;

/** The billing callbacks to Dart: the messenger their channels use. */
public class PluginBinding {
    public final e7.BinaryMessenger messenger;

    public PluginBinding(e7.BinaryMessenger messenger) {
        this.messenger = messenger;
    }
}
