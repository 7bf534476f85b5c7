// Stand-in for the web view plugin's Pigeon API base (y = messenger, t() = codec).
package R5;

import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugin.common.StandardMessageCodec;

public class f_2 {
    public Object y;

    public MessageCodec t() {
        return StandardMessageCodec.INSTANCE;
    }
}
