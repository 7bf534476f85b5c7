/*
 * Collects events passed to success() in a list and forwards them to a sink once one is attached.
 * flush() walks the list in arrival order. End-of-stream markers call endOfStream. Error events
 * are encoded by the channel's codec and sent through its messenger, but only when the sink's flag
 * is unset and the sink is still the one the channel state holds. Every other event goes to the
 * sink's success. The list is cleared after a full pass, so while no sink is set, events pile up
 * until a later flush.
 */
package app.plugins;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventSink;
import io.flutter.plugin.common.EventSinkImplementation;
import io.flutter.plugin.common.IncomingStreamRequestHandler;
import io.flutter.plugin.common.StandardMethodCodec;

public final class EventQueue implements EventSink {
    /**
     * Events wait here in arrival order until a flush runs with a sink attached.
     */
    public final ArrayList pending = new ArrayList();
    public final boolean buffering;
    /**
     * Stays null until assigned from outside; while it is null, flush returns at once and pending
     * keeps growing.
     */
    public EventSinkImplementation sink;

    public EventQueue() {
        // This is the only assignment, so success() always enqueues before flushing.
        this.buffering = false;
    }

    @Override // EventSink
    public final void success(Object event) {
        if (!this.buffering) {
            this.pending.add(event);
        }
        flush();
    }

    public final void flush() {
        if (this.sink == null) {
            return;
        }
        ArrayList arrayList = this.pending;
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (next instanceof EndOfStreamEvent) {
                this.sink.endOfStream();
            } else if (next instanceof ErrorEvent) {
                ErrorEvent error = (ErrorEvent) next;
                EventSinkImplementation currentSink = this.sink;
                String code = error.code;
                String message = error.message;
                // Only deliver while this sink is still the one attached to the channel.
                if (!currentSink.a.get()) {
                    IncomingStreamRequestHandler channelState = currentSink.b;
                    if (((AtomicReference) channelState.z).get() == currentSink) {
                        android.support.v4.media.session.y_2 channel = (android.support.v4.media.session.y_2) channelState.A;
                        BinaryMessenger messenger = (BinaryMessenger) channel.y;
                        ByteBuffer envelope = ((StandardMethodCodec) channel.A).c(code, message, null);
                        messenger.send((String) channel.z, envelope);
                    }
                }
            } else {
                this.sink.success(next);
            }
        }
        // Clearing once after the loop keeps the iterator valid. Every event walked, including
        // errors that were not sent, is dropped here.
        arrayList.clear();
    }
}
