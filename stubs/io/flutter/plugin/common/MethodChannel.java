// Stand-in for the Flutter engine's MethodChannel: decodes calls for its handler and answers through a ReplyResult.
package io.flutter.plugin.common;

import android.util.Log;
import io.flutter.plugin.common.BinaryMessenger.BinaryReply;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

public final class MethodChannel {
    public final BinaryMessenger a;
    public final String name;
    public final MethodCodec codec;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this(messenger, name, StandardMethodCodec.INSTANCE, null);
    }

    /**
     * taskQueue is ignored in this stub, unlike Flutter, which runs the handler's incoming calls
     * on that queue.
     */
    public MethodChannel(BinaryMessenger messenger, String name, MethodCodec codec, Object taskQueue) {
        this.a = messenger;
        this.name = name;
        this.codec = codec;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        if (handler == null) {
            a.setMessageHandler(name, null);
            return;
        }
        a.setMessageHandler(name, (ByteBuffer message, BinaryReply reply) -> {
            ReplyResult result = new ReplyResult(codec, reply);
            try {
                handler.onMethodCall(codec.decodeMethodCall(message), result);
            } catch (RuntimeException e) {
                Log.e("MethodChannel#" + name, "Failed to handle method call", e);
                result.error("error", e.getMessage(), Log.getStackTraceString(e));
            }
        });
    }

    /** The reply comes back through result (none when result is null). */
    public void invokeMethod(String method, Object arguments, Result result) {
        a.send(name, codec.encodeMethodCall(new MethodCall(method, arguments)), result == null ? null : reply -> {
            if (reply == null) {
                result.notImplemented();
                return;
            }
            try {
                result.success(codec.decodeEnvelope(reply));
            } catch (FlutterException e) {
                result.error(e.code, e.getMessage(), e.details);
            }
        });
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }

    /** The reply side's Result: encodes the answer as an envelope for the binary reply, once. */
    public static final class ReplyResult implements Result {
        public final MethodCodec codec;
        public final BinaryReply reply;
        private final AtomicBoolean done = new AtomicBoolean(false);

        public ReplyResult(MethodCodec codec, BinaryReply reply) {
            this.codec = codec;
            this.reply = reply;
        }

        @Override
        public void success(Object result) {
            // A second answer is dropped silently here; in Flutter the engine's reply throws
            // IllegalStateException once a reply has already been submitted.
            if (done.compareAndSet(false, true)) {
                reply.reply(codec.encodeSuccessEnvelope(result));
            }
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            if (done.compareAndSet(false, true)) {
                reply.reply(codec.encodeErrorEnvelope(errorCode, errorMessage, errorDetails));
            }
        }

        @Override
        public void notImplemented() {
            if (done.compareAndSet(false, true)) {
                reply.reply(null);
            }
        }
    }
}
