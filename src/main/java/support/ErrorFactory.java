/*
 * Copies the list from errors.ErrorFactory.wrapError into a new ArrayList and returns it as a raw
 * ArrayList.
 */
package support;

import java.util.ArrayList;

/** Error replies of the camera Pigeon host calls. */
public final class ErrorFactory {
    /** The error's class name, its text and its cause and stack trace, as a reply list. */
    public static ArrayList wrapError(Throwable exception) {
        return new ArrayList(errors.ErrorFactory.wrapError(exception));
    }
}
