// Stand-in for the Flutter engine's StandardMethodCodec: envelopes written with a StandardMessageCodec.
package io.flutter.plugin.common;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class StandardMethodCodec implements MethodCodec {
    public static final StandardMethodCodec INSTANCE = new StandardMethodCodec(StandardMessageCodec.INSTANCE);
    public final StandardMessageCodec a;

    public StandardMethodCodec(StandardMessageCodec messageCodec) {
        this.a = messageCodec;
    }

    @Override
    public ByteBuffer encodeMethodCall(MethodCall methodCall) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        a.writeValue(stream, methodCall.method);
        a.writeValue(stream, methodCall.arguments);
        return StandardMessageCodec.direct(stream.toByteArray());
    }

    @Override
    public MethodCall decodeMethodCall(ByteBuffer methodCall) {
        methodCall.order(ByteOrder.nativeOrder());
        Object method = a.readValue(methodCall);
        Object arguments = a.readValue(methodCall);
        if (method instanceof String && !methodCall.hasRemaining()) {
            return new MethodCall((String) method, arguments);
        }
        throw new IllegalArgumentException("Method call corrupted");
    }

    @Override
    public ByteBuffer encodeSuccessEnvelope(Object result) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        stream.write(0);
        a.writeValue(stream, result);
        return StandardMessageCodec.direct(stream.toByteArray());
    }

    @Override
    public ByteBuffer encodeErrorEnvelope(String errorCode, String errorMessage, Object errorDetails) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        stream.write(1);
        a.writeValue(stream, errorCode);
        a.writeValue(stream, errorMessage);
        a.writeValue(stream, errorDetails);
        return StandardMessageCodec.direct(stream.toByteArray());
    }

    /** encodeErrorEnvelope */
    public ByteBuffer c(String errorCode, String errorMessage, Object errorDetails) {
        return encodeErrorEnvelope(errorCode, errorMessage, errorDetails);
    }

    @Override
    public Object decodeEnvelope(ByteBuffer envelope) {
        envelope.order(ByteOrder.nativeOrder());
        byte flag = envelope.get();
        if (flag == 0) {
            Object result = a.readValue(envelope);
            if (!envelope.hasRemaining()) {
                return result;
            }
        } else if (flag == 1) {
            Object code = a.readValue(envelope);
            Object message = a.readValue(envelope);
            Object details = a.readValue(envelope);
            if (code instanceof String && (message == null || message instanceof String) && !envelope.hasRemaining()) {
                throw new FlutterException((String) code, (String) message, details);
            }
        }
        throw new IllegalArgumentException("Envelope corrupted");
    }
}
