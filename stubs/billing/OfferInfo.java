// Stand-in for Play Billing's ProductDetails.SubscriptionOfferDetails.
package billing;

import java.util.ArrayList;

public class OfferInfo {
    public String basePlanId;
    public String offerId;
    public String offerToken;
    public ArrayList offerTags;
    public PricingPhases pricingPhases = new PricingPhases();
    /** Installment plan; null when the offer has none. */
    public plans.CycleRange range;
}
