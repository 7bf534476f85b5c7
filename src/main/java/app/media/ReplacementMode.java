/*
 * Six replacement modes, as plain constants with no data or behaviour of their own;
 * UNKNOWN_REPLACEMENT_MODE comes first.
 */
package app.media;

/** Replacement mode of a subscription change in the billing flow parameters. */
public enum ReplacementMode {
    UNKNOWN_REPLACEMENT_MODE,
    WITH_TIME_PRORATION,
    CHARGE_PRORATED_PRICE,
    WITHOUT_PRORATION,
    CHARGE_FULL_PRICE,
    DEFERRED
}
