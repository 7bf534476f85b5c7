/*
 * Three purchase states, as plain constants with no data or behaviour of their own.
 */
package app.media;

/** Purchase state of a purchase. */
public enum PurchaseState {
    UNSPECIFIED,
    PURCHASED,
    PENDING
}
