// Stand-in for the Flutter engine's EventChannel incoming stream handler: "listen" and "cancel" calls from Dart.
// y = the stream handler, z = the active sink, A = the channel.
package w3;

import android.support.v4.media.session.y_2;
import android.util.Log;
import e7.MethodCodec;
import e7.h_2;
import e7.n_2;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

public final class k_2 implements e7.d_2 {
    public final e7.i y;
    public final AtomicReference<h_2> z = new AtomicReference<>(null);
    public final y_2 A;

    public k_2(y_2 channel, e7.i handler) {
        this.A = channel;
        this.y = handler;
    }

    @Override
    public void u(ByteBuffer message, W6.f_2 reply) {
        MethodCodec codec = A.codec();
        n_2 call = codec.decodeMethodCall(message);
        if (call.a.equals("listen")) {
            h_2 sink = new h_2(this);
            if (z.getAndSet(sink) != null) {
                try {
                    y.onCancel(null);
                } catch (RuntimeException e) {
                    Log.e("EventChannel#" + A.z, "Failed to close existing event stream", e);
                }
            }
            try {
                y.onListen(call.b, sink);
                reply.reply(codec.encodeSuccessEnvelope(null));
            } catch (RuntimeException e) {
                z.set(null);
                Log.e("EventChannel#" + A.z, "Failed to open event stream", e);
                reply.reply(codec.encodeErrorEnvelope("error", e.getMessage(), null));
            }
        } else if (call.a.equals("cancel")) {
            if (z.getAndSet(null) != null) {
                try {
                    y.onCancel(call.b);
                    reply.reply(codec.encodeSuccessEnvelope(null));
                } catch (RuntimeException e) {
                    Log.e("EventChannel#" + A.z, "Failed to close event stream", e);
                    reply.reply(codec.encodeErrorEnvelope("error", e.getMessage(), null));
                }
            } else {
                reply.reply(codec.encodeErrorEnvelope("error", "No active stream to cancel", null));
            }
        } else {
            reply.reply(null);
        }
    }
}
