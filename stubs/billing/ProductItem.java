// Stand-in for Play Billing's UserChoiceDetails.Product (quantity holds the offer token).
package billing;

public class ProductItem {
    public String id;
    public String type;
    public String quantity;
}
