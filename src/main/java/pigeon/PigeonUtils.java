/*
 * Static helpers that produce the error shapes the camera and web view channels reply with.
 */
package pigeon;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import webviewapi.ApiError;

/** Pigeon's reply helpers: wrapped errors and the error for an unanswered channel. */
public final class PigeonUtils {
    public static ApiError createConnectionError(String channelName) {
        return new ApiError("channel-error", "Unable to establish connection on channel: '" + channelName + "'.", "");
    }

    /**
     * An ApiError becomes a three-element list of its own code, message and details. Any other
     * throwable is formatted by errors.ErrorFactory and copied into a new ArrayList.
     */
    public static List<Object> wrapError(Throwable exception) {
        if (exception instanceof ApiError) {
            ApiError error = (ApiError) exception;
            return new ArrayList<>(Arrays.asList(error.code, error.getMessage(), error.details));
        }
        return new ArrayList<>(errors.ErrorFactory.wrapError(exception));
    }
}
