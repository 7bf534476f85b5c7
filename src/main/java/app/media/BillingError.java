/*
 * Runtime exception carrying a channel error code and details beside the usual message. toString
 * shows all three, for example BillingError(code, message, null) when no details were given.
 */
package app.media;

/** Error reply of a billing channel call: code, message and details, as Dart sent them. */
public final class BillingError extends RuntimeException {
    public final String code;
    public final Object details;

    public BillingError(String code, String message, Object details) {
        super(message);
        this.code = code;
        this.details = details;
    }

    @Override
    public String toString() {
        return "BillingError(" + code + ", " + getMessage() + ", " + details + ")";
    }
}
