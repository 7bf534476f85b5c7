// Stand-in for Play Billing's ProductDetails.PricingPhase.
package billing;

public class PricingPhase {
    public String formattedPrice;
    public String priceCurrencyCode;
    public String billingPeriod;
    /** Price in micros. */
    public long cycleCount;
    /** Billing cycle count. */
    public long recurrenceCount;
    /** 1 = infinite, 2 = finite, 3 = non-recurring. */
    public int recurrenceMode;
}
