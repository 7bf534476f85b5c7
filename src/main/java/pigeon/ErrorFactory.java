/*
 * Thin forwarders to PigeonUtils, so both names build the same channel error and the same wrapped
 * error list.
 */
package pigeon;

import java.util.List;

import webviewapi.ApiError;

/** The same Pigeon helpers under the names the web view handlers use. */
public final class ErrorFactory {
    public static ApiError create(String channelName) {
        return PigeonUtils.createConnectionError(channelName);
    }

    public static List<Object> wrapError(Throwable exception) {
        return PigeonUtils.wrapError(exception);
    }
}
