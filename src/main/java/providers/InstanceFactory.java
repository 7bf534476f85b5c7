/*
 * invoke ignores kind and returns download.HlsMessageCodec.INSTANCE every time, so every caller
 * shares one codec.
 */
package providers;

import kotlin.jvm.functions.Function0;

/**
 * Kind 7: makes the HLS downloader's Pigeon message codec for the lazy holder.
 */
public final class InstanceFactory implements Function0<Object> {
    public final int kind;

    public InstanceFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return download.HlsMessageCodec.INSTANCE;
    }
}
