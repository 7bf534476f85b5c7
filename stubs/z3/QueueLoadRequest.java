// Stand-in for the Cast framework's queue-load request.
package z3;

import castmedia.RemoteMediaClient;
import castmodel.QueueItem;

public final class QueueLoadRequest extends RemoteRequest {
    public final QueueItem[] items;
    public final int startIndex;
    public final long startTimeMs;
    public final Object customData;

    public QueueLoadRequest(RemoteMediaClient client, QueueItem[] items, int startIndex, long startTimeMs, Object customData) {
        super(client);
        this.items = items;
        this.startIndex = startIndex;
        this.startTimeMs = startTimeMs;
        this.customData = customData;
    }

    @Override
    public int execute() {
        // customData is kept but not passed on, unlike Cast's queueLoad, which sends it.
        return client.loadQueue(items, startIndex, startTimeMs);
    }
}
