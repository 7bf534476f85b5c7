// Stand-in for a shrunk Pigeon reply adapter: hands the reply to its callback.
package w7;

import io.flutter.plugin.common.Reply;

public class B_2 implements Reply<Object> {
    public final int kind;
    public final W7.g_2 callback;

    public B_2(int kind, W7.g_2 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void reply(Object reply) {
        callback.result = reply;
    }
}
