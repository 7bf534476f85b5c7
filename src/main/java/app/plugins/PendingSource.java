package app.plugins;

/**
 * A queued item whose value and key are encoded into one channel envelope.
 */
public final class PendingSource {
    public String value;
    public String key;
}
