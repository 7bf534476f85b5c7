/*
 * Three billing modes, each carrying a fixed integer code from 0 to 2 in value.
 */
package app.media;

public enum BillingMode {

    PLAY_BILLING_ONLY(0),

    ALTERNATIVE_BILLING_ONLY(1),

    USER_CHOICE_BILLING(2);

    public final int value;

    BillingMode(int value) {
        this.value = value;
    }
}
