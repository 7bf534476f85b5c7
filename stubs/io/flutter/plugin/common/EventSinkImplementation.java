// Stand-in for the Flutter engine's EventChannel sink: sends events as envelopes while it is the channel's active sink.
// a = has ended, b = the channel's stream request handler.
package io.flutter.plugin.common;

import java.util.concurrent.atomic.AtomicBoolean;

public final class EventSinkImplementation implements EventSink {
    public final AtomicBoolean a = new AtomicBoolean(false);
    public final IncomingStreamRequestHandler b;

    public EventSinkImplementation(IncomingStreamRequestHandler handler) {
        this.b = handler;
    }

    private boolean active() {
        return !a.get() && b.z.get() == this;
    }

    @Override
    public void success(Object event) {
        if (active()) {
            b.A.send(event == null ? b.A.codec().encodeSuccessEnvelope(null) : b.A.codec().encodeSuccessEnvelope(event));
        }
    }

    @Override
    public void error(String errorCode, String errorMessage, Object errorDetails) {
        if (active()) {
            b.A.send(b.A.codec().encodeErrorEnvelope(errorCode, errorMessage, errorDetails));
        }
    }

    @Override
    public void endOfStream() {
        if (!a.getAndSet(true) && b.z.get() == this) {
            b.A.send(null);
        }
    }
}
