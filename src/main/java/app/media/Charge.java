/*
 * Holds one price as a micros amount, a formatted string and a currency code, equal field by
 * field; Objects.hash lets hashCode run with null fields, which equals does not.
 */
package app.media;

import java.util.Objects;

public final class Charge {

    public Long priceAmountMicros;

    public String formattedPrice;

    public String priceCurrencyCode;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Equal only to another Charge. All three fields must be non-null on this
        // instance.
        if (o == null || getClass() != o.getClass()) return false;
        Charge charge = (Charge) o;
        // Boxed Longs compare by value here, not by reference.
        return priceAmountMicros.equals(charge.priceAmountMicros)
                && formattedPrice.equals(charge.formattedPrice)
                && priceCurrencyCode.equals(charge.priceCurrencyCode);
    }

    @Override
    public int hashCode() {
        return Objects.hash(priceAmountMicros, formattedPrice, priceCurrencyCode);
    }
}
