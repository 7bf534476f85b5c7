// Stand-in for the Flutter engine's reply-side MethodChannel.Result: encodes the answer as an envelope for the binary reply.
package d7;

import e7.MethodCodec;
import e7.p_2;
import java.util.concurrent.atomic.AtomicBoolean;

public final class f_2 implements p_2 {
    public final MethodCodec codec;
    public final W6.f_2 reply;
    private final AtomicBoolean done = new AtomicBoolean(false);

    public f_2(MethodCodec codec, W6.f_2 reply) {
        this.codec = codec;
        this.reply = reply;
    }

    @Override
    public void a(Object result) {
        if (done.compareAndSet(false, true)) {
            reply.reply(codec.encodeSuccessEnvelope(result));
        }
    }

    @Override
    public void c(String errorCode, String errorMessage, Object errorDetails) {
        if (done.compareAndSet(false, true)) {
            reply.reply(codec.encodeErrorEnvelope(errorCode, errorMessage, errorDetails));
        }
    }

    @Override
    public void b() {
        if (done.compareAndSet(false, true)) {
            reply.reply(null);
        }
    }
}
