/*
 * A RuntimeException that also carries a Pigeon error's code and details; the message goes to the
 * superclass.
 */
package webviewapi;

/** An error sent over a Pigeon channel: code, message and optional details. */
public class ApiError extends RuntimeException {
    public final String code;
    public final Object details;

    public ApiError(String code, String message, Object details) {
        super(message);
        this.code = code;
        this.details = details;
    }
}
