package app.media;

import java.util.List;
import java.util.Objects;

/** One product's details as sent to Dart. */
public final class OrderDetails {

    public String description;

    public String productId;

    public String name;

    public ProductType productType;

    public String title;

    public Charge oneTimeOffer;

    public List subscriptionOffers;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        OrderDetails that = (OrderDetails) o;
        // The first five fields must be non-null on this instance. The two offer fields may be
        // null and then match only null. subscriptionOffers compares in order.
        return description.equals(that.description)
                && productId.equals(that.productId)
                && name.equals(that.name)
                && productType.equals(that.productType)
                && title.equals(that.title)
                && Objects.equals(oneTimeOffer, that.oneTimeOffer)
                && Objects.equals(subscriptionOffers, that.subscriptionOffers);
    }

    @Override
    public int hashCode() {
        return Objects.hash(description, productId, name, productType, title, oneTimeOffer, subscriptionOffers);
    }
}
