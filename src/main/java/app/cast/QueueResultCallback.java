/*
 * Result callback that sets the fetcher's pendingResult back to null as soon as a result arrives,
 * whether it succeeded or failed; neither the result's status nor kind changes what happens.
 */
package app.cast;

import H3.Result;
import H3.ResultCallback;
import app.queue.ItemFetcher;

/** Frees the fetcher for its next request once the current one has a result. */
public final class QueueResultCallback implements ResultCallback {
    public final ItemFetcher fetcher;
    public final int kind;

    public QueueResultCallback(ItemFetcher fetcher, int kind) {
        this.fetcher = fetcher;
        this.kind = kind;
    }

    @Override
    public void a(Result result) {
        fetcher.pendingResult = null;
    }
}
