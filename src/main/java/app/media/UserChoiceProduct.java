package app.media;

import java.util.Objects;

/** One product of a user-choice billing selection; quantity holds the product's offer token. */
public final class UserChoiceProduct {
    public String id;
    public String quantity;
    public ProductType skuType;

    @Override
    public boolean equals(Object o) {
        return o instanceof UserChoiceProduct && id.equals(((UserChoiceProduct) o).id)
                && Objects.equals(quantity, ((UserChoiceProduct) o).quantity) && skuType == ((UserChoiceProduct) o).skuType;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, quantity, skuType);
    }
}
