package replies;

import java.util.List;

/**
 * Forwards to PigeonUtils.wrapError and returns the same error reply list.
 */
public final class ErrorWrapper {
    public static List<Object> wrap(Throwable exception) {
        return pigeon.PigeonUtils.wrapError(exception);
    }
}
