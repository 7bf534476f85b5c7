package app.plugins;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds events until a sink is attached, then forwards them in arrival order and empties the
 * queue.
 */
public final class EventQueue implements e7.EventSink {
    public final ArrayList pending = new ArrayList();
    public final boolean buffering;
    public e7.h_2 sink;

    public EventQueue() {
        // This is the only assignment, so a() always enqueues before flushing.
        this.buffering = false;
    }

    @Override // e7.EventSink
    public final void a(Object event) {
        if (!this.buffering) {
            this.pending.add(event);
        }
        flush();
    }

    public final void flush() {
        // With no sink, events stay queued and go out on the first flush after one is set.
        if (this.sink == null) {
            return;
        }
        ArrayList arrayList = this.pending;
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            // The end-of-stream marker is not forwarded as data; it triggers the sink's b()
            // instead.
            if (next instanceof EndOfStreamEvent) {
                this.sink.b();
            } else if (next instanceof PendingSource) {
                PendingSource pendingSource = (PendingSource) next;
                e7.h_2 currentSink = this.sink;
                String value = pendingSource.value;
                String key = pendingSource.key;
                // Only deliver while this sink is still the one attached to the channel.
                if (!currentSink.a.get()) {
                    w3.k_2 channelState = currentSink.b;
                    if (((AtomicReference) channelState.z).get() == currentSink) {
                        android.support.v4.media.session.y_2 channel = (android.support.v4.media.session.y_2) channelState.A;
                        e7.BinaryMessenger messenger = (e7.BinaryMessenger) channel.y;
                        ByteBuffer envelope = ((e7.x_2) channel.A).c(value, key, null);
                        messenger.n((String) channel.z, envelope);
                    }
                }
            } else {
                this.sink.a(next);
            }
        }
        // The list is cleared once, after the loop, so the iterator is never invalidated mid-pass.
        // Items skipped by the checks above are discarded, not kept.
        arrayList.clear();
    }
}
