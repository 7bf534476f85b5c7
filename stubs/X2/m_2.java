// Stand-in for Play Billing's QueryProductDetailsParams.Product (a = product id, b = product type).
package X2;

public class m_2 {
    public String a;
    public String b;
}
