// Stand-in for the Flutter engine's EventChannel incoming stream handler: "listen" and "cancel" calls from Dart.
// y = the stream handler, z = the active sink, A = the channel.
package io.flutter.plugin.common;

import android.support.v4.media.session.y_2;
import android.util.Log;
import io.flutter.plugin.common.MethodCodec;
import io.flutter.plugin.common.EventSinkImplementation;
import io.flutter.plugin.common.MethodCall;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

public final class IncomingStreamRequestHandler implements BinaryMessenger.BinaryMessageHandler {
    public final StreamHandler y;
    public final AtomicReference<EventSinkImplementation> z = new AtomicReference<>(null);
    public final y_2 A;

    public IncomingStreamRequestHandler(y_2 channel, StreamHandler handler) {
        this.A = channel;
        this.y = handler;
    }

    @Override
    public void onMessage(ByteBuffer message, BinaryMessenger.BinaryReply reply) {
        MethodCodec codec = A.codec();
        MethodCall call = codec.decodeMethodCall(message);
        if (call.method.equals("listen")) {
            EventSinkImplementation sink = new EventSinkImplementation(this);
            if (z.getAndSet(sink) != null) {
                try {
                    y.onCancel(null);
                } catch (RuntimeException e) {
                    Log.e("EventChannel#" + A.z, "Failed to close existing event stream", e);
                }
            }
            try {
                y.onListen(call.arguments, sink);
                reply.reply(codec.encodeSuccessEnvelope(null));
            } catch (RuntimeException e) {
                z.set(null);
                Log.e("EventChannel#" + A.z, "Failed to open event stream", e);
                reply.reply(codec.encodeErrorEnvelope("error", e.getMessage(), null));
            }
        } else if (call.method.equals("cancel")) {
            if (z.getAndSet(null) != null) {
                try {
                    y.onCancel(call.arguments);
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
