/*
 * A mutable value object whose equality and hash cover all six fields, so two offers with the same
 * plan, offer id, token, tags, phases and installment plan count as equal.
 */
package app.media;

import java.util.List;
import java.util.Objects;

/** One subscription offer of a product: base plan, offer, token, tags, pricing phases, installments. */
public final class SubscriptionOffer {
    public String basePlanId;
    public String offerId;
    public String offerToken;
    public List offerTags;
    public List pricingPhases;
    public InstallmentPlan installmentPlan;

    /**
     * basePlanId, offerToken, offerTags and pricingPhases are dereferenced directly, so they must
     * be non-null here; offerId and installmentPlan may be null on either side.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SubscriptionOffer)) {
            return false;
        }
        SubscriptionOffer that = (SubscriptionOffer) o;
        return basePlanId.equals(that.basePlanId) && Objects.equals(offerId, that.offerId)
                && offerToken.equals(that.offerToken) && offerTags.equals(that.offerTags)
                && pricingPhases.equals(that.pricingPhases) && Objects.equals(installmentPlan, that.installmentPlan);
    }

    /**
     * Uses the same six fields as equals, so equal offers always get equal hashes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(basePlanId, offerId, offerToken, offerTags, pricingPhases, installmentPlan);
    }
}
