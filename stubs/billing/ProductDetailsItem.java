// Stand-in for Play Billing's ProductDetails.
package billing;

import java.util.List;

public class ProductDetailsItem {
    public String productId;
    public String productType;
    public String title;
    public String name;
    public String description;
    /** One-time purchase offer; null for subscriptions. */
    public PriceInfo priceInfo;
    /** Subscription offers; null for one-time products. */
    public List<OfferInfo> offers;

    public PriceInfo getPriceInfo() {
        return priceInfo;
    }
}
