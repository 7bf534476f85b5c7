// Stand-in for Play Billing's BillingResult (a = response code, b = debug message).
package billing;

public class ProductDetailsResponse {
    public int a;
    public String b;

    public ProductDetailsResponse(int responseCode, String debugMessage) {
        this.a = responseCode;
        this.b = debugMessage;
    }
}
