/*
 * An unchecked exception with a fixed message, so callers need not declare it.
 */
package errors;

/** Raised when a call needs the activity and the plugin is not attached to one. */
public final class MissingActivityException extends RuntimeException {
    public MissingActivityException() {
        super("wakelock requires a foreground activity");
    }
}
