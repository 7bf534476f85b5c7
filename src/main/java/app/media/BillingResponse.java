/*
 * PigeonCodec sends these constants by ordinal, not by code, so reordering them changes the wire
 * values: OK has code 0 but ordinal 3, and NETWORK_ERROR has code 12 but ordinal 12.
 */
package app.media;

/** Billing response of a BillingResult; code is the Play Billing response code. */
public enum BillingResponse {
    SERVICE_TIMEOUT(-3),
    FEATURE_NOT_SUPPORTED(-2),
    SERVICE_DISCONNECTED(-1),
    OK(0),
    USER_CANCELED(1),
    SERVICE_UNAVAILABLE(2),
    BILLING_UNAVAILABLE(3),
    ITEM_UNAVAILABLE(4),
    DEVELOPER_ERROR(5),
    ERROR(6),
    ITEM_ALREADY_OWNED(7),
    ITEM_NOT_OWNED(8),
    NETWORK_ERROR(12);

    public final int code;

    BillingResponse(int code) {
        this.code = code;
    }
}
