/*
 * Plain mutable holder with no logic: callers share its id queue, the one outstanding result, the
 * session id and the client.
 */
package app.queue;

import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.ArrayDeque;

/** Queue item ids waiting to be fetched from the remote client, one request at a time. */
public final class ItemFetcher {
    public final ArrayDeque pendingIds = new ArrayDeque();
    public BasePendingResult pendingResult;
    public long sessionId;
    public Object client;
}
