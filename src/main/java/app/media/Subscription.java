/*
 * Value of six fields: billingCycleCount, a RecurrenceMode, priceAmountMicros, billingPeriod,
 * formattedPrice and priceCurrencyCode. equals needs exactly this class and dereferences all six
 * on this instance, so none may be null there, unlike hashCode, which goes through null-tolerant
 * Objects.hash in the same field order.
 */
package app.media;

import java.util.Objects;

public final class Subscription {

    public Long billingCycleCount;

    public RecurrenceMode recurrenceMode;

    public Long priceAmountMicros;

    public String billingPeriod;

    public String formattedPrice;

    public String priceCurrencyCode;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Subscription that = (Subscription) o;
        return billingCycleCount.equals(that.billingCycleCount)
                && recurrenceMode.equals(that.recurrenceMode)
                && priceAmountMicros.equals(that.priceAmountMicros)
                && billingPeriod.equals(that.billingPeriod)
                && formattedPrice.equals(that.formattedPrice)
                && priceCurrencyCode.equals(that.priceCurrencyCode);
    }

    @Override
    public int hashCode() {
        return Objects.hash(billingCycleCount,
                recurrenceMode,
                priceAmountMicros,
                billingPeriod,
                formattedPrice,
                priceCurrencyCode);
    }
}
