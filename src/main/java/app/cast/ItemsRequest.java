/*
 * Carries a pending result for a queue-item fetch, keeping the client and the id array exactly as
 * passed in; RemoteClient.failedResult builds one with a null client and an empty id array.
 */
package app.cast;

import com.google.android.gms.common.api.internal.BasePendingResult;

/** A request for the queue items with these ids. */
public final class ItemsRequest extends BasePendingResult {
    public final RemoteClient client;
    public final int[] itemIds;

    public ItemsRequest(RemoteClient client, int[] itemIds) {
        this.client = client;
        this.itemIds = itemIds;
    }
}
