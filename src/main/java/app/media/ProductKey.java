/*
 * Pairs a BillingResult account with a productId, equal only to another ProductKey with equal
 * values; both fields must be non-null on this instance. ProductRef has the same fields and hash,
 * so the two can share a hash yet never compare equal.
 */
package app.media;

import java.util.Objects;

public final class ProductKey {
    public BillingResult account;
    public String productId;

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object != null) {
                Class cls = object.getClass();
                if (ProductKey.class == cls) {
                    ProductKey other = (ProductKey) object;
                    return !this.account.equals(other.account) || !this.productId.equals(other.productId) ? false : true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return Objects.hash(new Object[]{this.account, this.productId});
    }
}
