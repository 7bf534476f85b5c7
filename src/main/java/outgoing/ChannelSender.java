/*
 * Wraps an error into a Kotlin failed Result object through ResultHelpers.failure.
 */
package outgoing;

public final class ChannelSender {
    /** Hands an error to the waiting callback as a failed result. */
    public static Object send(Throwable error) {
        return results.ResultHelpers.failure(error);
    }
}
