// Stand-in for the web view plugin's Pigeon API base (y = messenger, t() = codec).
package R5;

public class f_2 {
    public Object y;

    public io.flutter.plugin.common.MessageCodec t() {
        return io.flutter.plugin.common.StandardMessageCodec.INSTANCE;
    }
}
