/*
 * A thin ApiError subclass whose constructor passes code, message and details to ApiError
 * unchanged.
 */
package messages;

import webviewapi.ApiError;

/** An error that Dart sent back for a Pigeon call. */
public final class PigeonMessage extends ApiError {
    public PigeonMessage(String code, String message, Object details) {
        super(code, message, details);
    }
}
