/*
 * Pairs a remote client with a refresh interval in milliseconds and a HashSet of listeners.
 * Because it is a set, adding the same listener twice keeps one entry, and RemoteClient.refresh
 * later runs only the entries that are Runnables.
 */
package app.cast;

import java.util.HashSet;

/** Listeners that the remote client refreshes every intervalMs. */
public final class PeriodicUpdater {
    public final RemoteClient client;
    public final HashSet listeners = new HashSet();
    public final long intervalMs;

    public PeriodicUpdater(RemoteClient client, long intervalMs) {
        this.client = client;
        this.intervalMs = intervalMs;
    }
}
