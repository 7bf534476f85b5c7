package app.media;

import java.util.List;
import java.util.Objects;

/**
 * Details of one product sent to Dart (its identity ProductDetails): orderId is the description,
 * packageName the name, token the title, charge the one-time offer, lineItems the subscription offers.
 */
public final class OrderDetails {

    public String orderId;

    public String productId;

    public String packageName;

    public ProductType skuType;

    public String token;

    public Charge charge;

    public List lineItems;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        OrderDetails that = (OrderDetails) o;
        // The first five fields must be non-null on this instance. charge and lineItems may be
        // null and then match only null. lineItems compares in order.
        return orderId.equals(that.orderId)
                && productId.equals(that.productId)
                && packageName.equals(that.packageName)
                && skuType.equals(that.skuType)
                && token.equals(that.token)
                && Objects.equals(charge, that.charge)
                && Objects.equals(lineItems, that.lineItems);
    }

    @Override
    public int hashCode() {
        return Objects.hash(orderId, productId, packageName, skuType, token, charge, lineItems);
    }
}
