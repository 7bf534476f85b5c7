/*
 * An exception that carries an error code and a details object next to its message.
 */
package app.plugins;

/** An error with a code and details, sent to Dart as [code, message, details]. */
public final class PlatformException extends RuntimeException {
    public final String code;
    public final Object details;

    /**
     * The message goes to RuntimeException, so getMessage returns it.
     */
    public PlatformException(String code, String message, Object details) {
        super(message);
        this.code = code;
        this.details = details;
    }
}
