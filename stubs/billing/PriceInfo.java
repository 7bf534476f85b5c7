// Stand-in for Play Billing's ProductDetails.OneTimePurchaseOfferDetails.
package billing;

public class PriceInfo {
    public long priceAmountMicros;
    public String formattedPrice;
    public String priceCurrencyCode;
}
