/*
 * A mutable value object whose equality and hash cover the id, the offer token and the product
 * type.
 */
package app.media;

import java.util.Objects;

/** One product of a user-choice billing selection. */
public final class UserChoiceProduct {
    public String id;
    public String offerToken;
    public ProductType skuType;

    @Override
    public boolean equals(Object o) {
        // id must be non-null; offerToken may be null; skuType is an enum, so identity comparison
        // is enough.
        return o instanceof UserChoiceProduct && id.equals(((UserChoiceProduct) o).id)
                && Objects.equals(offerToken, ((UserChoiceProduct) o).offerToken) && skuType == ((UserChoiceProduct) o).skuType;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, offerToken, skuType);
    }
}
