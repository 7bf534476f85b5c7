/*
 * Builds Kotlin failure results from Java through kotlin.ResultKt.createFailure.
 */
package results;

public final class ResultHelpers {
    /** Kotlin's Result.failure(error), as the Pigeon callbacks pass it on. */
    public static Object failure(Throwable error) {
        return kotlin.ResultKt.createFailure(error);
    }
}
