/*
 * Same shape as ProductKey: an account and a productId, equal only to another ProductRef, with
 * both fields dereferenced on this instance. The explicit Object array passed to Objects.hash
 * gives the same hash as listing the two fields directly.
 */
package app.media;

import java.util.Objects;

public final class ProductRef {
    public BillingResult account;
    public String productId;

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object != null) {
                Class cls = object.getClass();
                if (ProductRef.class == cls) {
                    ProductRef other = (ProductRef) object;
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
