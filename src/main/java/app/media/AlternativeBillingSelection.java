/*
 * Mutable record of a user-choice billing pick, carried by PigeonCodec as type 139 with fields in
 * the order original id, token, products. equals covers all three fields, but only the original id
 * is compared null-tolerantly, so the token and products must be set before comparing. products
 * compare element by element, in order.
 */
package app.media;

import java.util.List;
import java.util.Objects;

/** What the user picked in user-choice billing: transaction token, original id (may be null), products. */
public final class AlternativeBillingSelection {
    public String originalExternalTransactionId;
    public String externalTransactionToken;
    public List products;

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AlternativeBillingSelection)) {
            return false;
        }
        AlternativeBillingSelection that = (AlternativeBillingSelection) o;
        return Objects.equals(originalExternalTransactionId, that.originalExternalTransactionId)
                && externalTransactionToken.equals(that.externalTransactionToken) && products.equals(that.products);
    }

    @Override
    public int hashCode() {
        return Objects.hash(originalExternalTransactionId, externalTransactionToken, products);
    }
}
