/*
 * Pairs a BillingResult owner with a raw items list. equals accepts only exactly this class and
 * needs owner and items non-null on this instance; items compare through List.equals, so the same
 * elements in another order differ.
 */
package app.media;

import java.util.List;
import java.util.Objects;

public final class Catalog {
    public BillingResult owner;
    public List items;

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object != null) {
                Class cls = object.getClass();
                if (Catalog.class == cls) {
                    Catalog other = (Catalog) object;
                    return !this.owner.equals(other.owner) || !this.items.equals(other.items) ? false : true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.owner, this.items);
    }
}
