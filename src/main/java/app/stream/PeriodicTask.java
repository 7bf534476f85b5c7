/*
 * A TimerTask whose kind selects the job run against target. Kind 0 zeroes the frame counters of
 * every stream on an RtmpConnection. Kind 1 refreshes a PeriodicUpdater's client with its
 * listeners, then reposts itself on the client's handler after intervalMs, so it repeats without a
 * Timer. Any other kind treats target as an ItemFetcher and sends its queued ids as one request.
 */
package app.stream;

import app.cast.ItemsRequest;
import app.cast.PeriodicUpdater;
import app.cast.QueueResultCallback;
import app.cast.RemoteClient;
import app.castutil.IntArrays;
import app.castutil.Logger;
import app.check.ThreadChecks;
import app.queue.ItemFetcher;

import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicInteger;

public final class PeriodicTask
extends TimerTask {
    public final int kind;
    public final Object target;

    public PeriodicTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        Object target = this.target;
        switch (this.kind) {
            default: {
                ItemFetcher fetcher = (ItemFetcher)target;
                boolean hasPending = !((ArrayDeque)fetcher.pendingIds).isEmpty();
                // A flush needs three things: queued ids, no result outstanding, and a nonzero
                // session id. Otherwise ids stay queued for a later run.
                if (hasPending && (BasePendingResult)fetcher.pendingResult == null && fetcher.sessionId != 0L) {
                    ArrayDeque pendingIds = (ArrayDeque)fetcher.pendingIds;
                    int[] ids = IntArrays.toIntArray(pendingIds);
                    RemoteClient client = (RemoteClient)fetcher.client;
                    client.getClass();
                    ThreadChecks.checkThread();
                    BasePendingResult result;
                    // Without a session a failed result stands in for the request, yet the
                    // callback is still attached and the ids are still cleared.
                    if (!client.hasSession()) {
                        result = RemoteClient.failedResult();
                    } else {
                        ItemsRequest request = new ItemsRequest(client, ids);
                        RemoteClient.enqueue(request);
                        result = request;
                    }
                    // While pendingResult stays set, the null check above blocks further flushes.
                    fetcher.pendingResult = result;
                    result.setResultCallback(new QueueResultCallback(fetcher, 1));
                    // The ids were already copied into the array, so clearing the deque does not
                    // affect the request.
                    pendingIds.clear();
                    return;
                }
                return;
            }
            case 1: {
                PeriodicUpdater updater = (PeriodicUpdater)target;
                RemoteClient client = updater.client;
                HashSet listeners = updater.listeners;
                Logger logger = RemoteClient.LOG;
                client.refresh(listeners);
                // The same task instance is reposted, so each run schedules the next.
                updater.client.handler.postDelayed(this, updater.intervalMs);
                return;
            }
            case 0: 
        }
        // Reached by fall-through for kind 0, and with the one-second schedule each counter
        // restarts from 0 every second.
        Iterator iterator = ((RtmpConnection)target).streams.entrySet().iterator();
        while (iterator.hasNext()) {
            AtomicInteger frameCount = ((RtmpStream)((Map.Entry)iterator.next()).getValue()).frameCount;
            frameCount.set(0);
        }
        return;
    }

}
