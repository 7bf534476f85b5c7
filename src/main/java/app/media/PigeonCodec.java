/*
 * Extends the standard codec with type bytes 129 to 140. Bytes 129 to 131 are the three enums,
 * written as their ordinal. Bytes 132 to 140 are billing records, written as a list of their
 * fields. writeValue tries the enums first, then each record class, and otherwise falls back to
 * the standard codec. readValueOfType reverses this by reading the following value and rebuilding
 * the object by list position, so the write and read field orders must stay in step.
 */
package app.media;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;
import io.flutter.plugin.common.StandardMessageCodec;

/**
 * Message codec of the billing channels: the standard values plus the billing models, each as a type
 * byte and then its fields as a list (enums as their index).
 */
public class PigeonCodec extends StandardMessageCodec {
    public static final PigeonCodec INSTANCE = new PigeonCodec();

    /**
     * Array position fixes the type byte: BillingResponse 129, ProductType 130, RecurrenceMode
     * 131. Adding or reordering entries shifts those bytes.
     */
    private static final Class[] ENUMS = {BillingResponse.class, ProductType.class, RecurrenceMode.class};

    @Override
    public void writeValue(ByteArrayOutputStream stream, Object value) {
        for (int i = 0; i < ENUMS.length; i++) {
            if (ENUMS[i].isInstance(value)) {
                // Writes byte 129 + i, then the ordinal as a standard integer, so
                // BillingResponse.OK, ordinal 3, goes out as 129 followed by 3.
                stream.write(129 + i);
                writeValue(stream, ((Enum) value).ordinal());
                return;
            }
        }
        List fields;
        int type;
        if (value instanceof BillingResult) {
            BillingResult v = (BillingResult) value;
            type = 132;
            // responseCode is itself an enum, so the recursive writeValue of this list encodes it
            // as 129 plus its ordinal.
            fields = Arrays.asList(v.responseCode, v.debugMessage);
        } else if (value instanceof Charge) {
            Charge v = (Charge) value;
            type = 133;
            fields = Arrays.asList(v.priceAmountMicros, v.formattedPrice, v.priceCurrencyCode);
        } else if (value instanceof OrderDetails) {
            // description, name, product id, product type, title, one-time offer, subscription offers
            OrderDetails v = (OrderDetails) value;
            type = 134;
            fields = Arrays.asList(v.description, v.name, v.productId, v.productType, v.title, v.oneTimeOffer, v.subscriptionOffers);
        } else if (value instanceof Listing) {
            Listing v = (Listing) value;
            type = 135;
            fields = Arrays.asList(v.billingResult, v.entries);
        } else if (value instanceof Subscription) {
            Subscription v = (Subscription) value;
            type = 136;
            fields = Arrays.asList(v.billingCycleCount, v.recurrenceMode, v.priceAmountMicros, v.billingPeriod, v.formattedPrice, v.priceCurrencyCode);
        } else if (value instanceof SubscriptionOffer) {
            SubscriptionOffer v = (SubscriptionOffer) value;
            type = 137;
            fields = Arrays.asList(v.basePlanId, v.offerId, v.offerToken, v.offerTags, v.pricingPhases, v.installmentPlan);
        } else if (value instanceof InstallmentPlan) {
            InstallmentPlan v = (InstallmentPlan) value;
            type = 138;
            fields = Arrays.asList(v.commitmentPaymentsCount, v.subsequentCommitmentPaymentsCount);
        } else if (value instanceof AlternativeBillingSelection) {
            AlternativeBillingSelection v = (AlternativeBillingSelection) value;
            type = 139;
            fields = Arrays.asList(v.originalExternalTransactionId, v.externalTransactionToken, v.products);
        } else if (value instanceof UserChoiceProduct) {
            UserChoiceProduct v = (UserChoiceProduct) value;
            type = 140;
            fields = Arrays.asList(v.id, v.offerToken, v.skuType);
        } else {
            // Anything not matched above, including null, strings, numbers, lists and maps, is
            // written by the standard codec.
            super.writeValue(stream, value);
            return;
        }
        stream.write(type);
        // The type byte comes first, then the field list through this same method, so nested
        // records and enums inside it get their own type bytes.
        writeValue(stream, fields);
    }

    @Override
    public Object readValueOfType(byte type, ByteBuffer buffer) {
        // Masking turns the signed byte into 0..255, so a type read as -127 becomes 129.
        int code = type & 0xff;
        // Bytes outside 129..140, including every standard type, go to the standard codec
        // unchanged.
        if (code < 129 || code > 140) {
            return super.readValueOfType(type, buffer);
        }
        // Every custom type is followed by exactly one standard value: an integer for enums, a
        // list for records.
        Object read = readValue(buffer);
        if (code < 132) {
            // The ordinal indexes the enum's constants, so 130 followed by 1 gives ProductType's
            // second constant. A null payload gives null, and an ordinal past the last constant
            // throws ArrayIndexOutOfBoundsException.
            return read == null ? null : ENUMS[code - 129].getEnumConstants()[((Number) read).intValue()];
        }
        // readValue has already decoded the nested values, so inner enums and records arrive as
        // objects and are only cast here.
        List f = (List) read;
        switch (code) {
            case 132: {
                BillingResult v = new BillingResult();
                v.responseCode = (BillingResponse) f.get(0);
                v.debugMessage = (String) f.get(1);
                return v;
            }
            case 133: {
                Charge v = new Charge();
                // A value such as 990000 fits in an int and may therefore arrive as an Integer;
                // toLong widens it to a Long.
                v.priceAmountMicros = toLong(f.get(0));
                v.formattedPrice = (String) f.get(1);
                v.priceCurrencyCode = (String) f.get(2);
                return v;
            }
            case 134: {
                OrderDetails v = new OrderDetails();
                v.description = (String) f.get(0);
                v.name = (String) f.get(1);
                v.productId = (String) f.get(2);
                v.productType = (ProductType) f.get(3);
                v.title = (String) f.get(4);
                v.oneTimeOffer = (Charge) f.get(5);
                v.subscriptionOffers = (List) f.get(6);
                return v;
            }
            case 135: {
                Listing v = new Listing();
                v.billingResult = (BillingResult) f.get(0);
                v.entries = (List) f.get(1);
                return v;
            }
            case 136: {
                Subscription v = new Subscription();
                v.billingCycleCount = toLong(f.get(0));
                v.recurrenceMode = (RecurrenceMode) f.get(1);
                v.priceAmountMicros = toLong(f.get(2));
                v.billingPeriod = (String) f.get(3);
                v.formattedPrice = (String) f.get(4);
                v.priceCurrencyCode = (String) f.get(5);
                return v;
            }
            case 137: {
                SubscriptionOffer v = new SubscriptionOffer();
                v.basePlanId = (String) f.get(0);
                v.offerId = (String) f.get(1);
                v.offerToken = (String) f.get(2);
                v.offerTags = (List) f.get(3);
                v.pricingPhases = (List) f.get(4);
                v.installmentPlan = (InstallmentPlan) f.get(5);
                return v;
            }
            case 138: {
                InstallmentPlan v = new InstallmentPlan();
                v.commitmentPaymentsCount = toLong(f.get(0));
                v.subsequentCommitmentPaymentsCount = toLong(f.get(1));
                return v;
            }
            case 139: {
                AlternativeBillingSelection v = new AlternativeBillingSelection();
                v.originalExternalTransactionId = (String) f.get(0);
                v.externalTransactionToken = (String) f.get(1);
                v.products = (List) f.get(2);
                return v;
            }
            // Only 140 can reach default, since 129..131 returned above and 132..139 each have a
            // case.
            default: {
                UserChoiceProduct v = new UserChoiceProduct();
                v.id = (String) f.get(0);
                v.offerToken = (String) f.get(1);
                v.skuType = (ProductType) f.get(2);
                return v;
            }
        }
    }

    /** Numbers arrive as Integer or Long. */
    private static Long toLong(Object value) {
        // null stays null; otherwise longValue widens an Integer without loss, for example Integer
        // 5 becomes Long 5.
        return value == null ? null : ((Number) value).longValue();
    }
}
