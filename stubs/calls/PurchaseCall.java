// Stand-in for Play Billing's UserChoiceDetails (arguments = its JSON, items = its products).
package calls;

public class PurchaseCall {
    public Object arguments;
    public Object items;
}
