// Stand-in for the Flutter engine's MethodChannel: decodes calls for its handler and answers through a d7.f_2 result.
package e7;

import android.util.Log;
import java.nio.ByteBuffer;

public final class q_2 {
    public final BinaryMessenger a;
    public final String name;
    public final MethodCodec codec;

    public q_2(BinaryMessenger messenger, String name) {
        this(messenger, name, x_2.INSTANCE, null);
    }

    public q_2(BinaryMessenger messenger, String name, MethodCodec codec, Object taskQueue) {
        this.a = messenger;
        this.name = name;
        this.codec = codec;
    }

    /** setMethodCallHandler */
    public void b(o_2 handler) {
        if (handler == null) {
            a.setMessageHandler(name, null);
            return;
        }
        a.setMessageHandler(name, (ByteBuffer message, W6.f_2 reply) -> {
            d7.f_2 result = new d7.f_2(codec, reply);
            try {
                handler.onMethodCall(codec.decodeMethodCall(message), result);
            } catch (RuntimeException e) {
                Log.e("MethodChannel#" + name, "Failed to handle method call", e);
                result.c("error", e.getMessage(), Log.getStackTraceString(e));
            }
        });
    }

    /** invokeMethod: the reply comes back through result (none when result is null) */
    public void invokeMethod(String method, Object arguments, p_2 result) {
        a.send(name, codec.encodeMethodCall(new n_2(method, arguments)), result == null ? null : reply -> {
            if (reply == null) {
                result.b();
                return;
            }
            try {
                result.a(codec.decodeEnvelope(reply));
            } catch (FlutterException e) {
                result.c(e.code, e.getMessage(), e.details);
            }
        });
    }
}
