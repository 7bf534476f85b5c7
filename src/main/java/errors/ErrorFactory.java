/*
 * Turns a Throwable into the three-item list that a Pigeon error reply carries.
 */
package errors;

import java.util.Arrays;
import java.util.List;

/** Error replies of Pigeon host calls. */
public final class ErrorFactory {
    /** A list of the error's class name, its text and its cause and stack trace. */
    public static List<Object> wrapError(Throwable exception) {
        // A missing cause prints as "null" in the third item, which also holds the full stack
        // trace text.
        return Arrays.asList(exception.getClass().getSimpleName(), exception.toString(),
                "Cause: " + exception.getCause() + ", Stacktrace: " + android.util.Log.getStackTraceString(exception));
    }
}
