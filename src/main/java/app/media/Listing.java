/*
 * Pairs a BillingResult with a raw entries list, equal only to an object of exactly this class
 * whose billingResult and entries are equal. Both fields are dereferenced on this instance in
 * equals, while Objects.hash in hashCode accepts nulls.
 */
package app.media;

import java.util.List;
import java.util.Objects;

public final class Listing {
    public BillingResult billingResult;
    public List entries;

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object != null) {
                Class cls = object.getClass();
                if (Listing.class == cls) {
                    Listing other = (Listing) object;
                    return !this.billingResult.equals(other.billingResult) || !this.entries.equals(other.entries) ? false : true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.billingResult, this.entries);
    }
}
