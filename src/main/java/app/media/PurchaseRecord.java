/*
 * Seven-field record whose state is a ReplacementMode, with value equality. equals accepts only
 * exactly this class; orderId and state are dereferenced on this instance and must be non-null,
 * while purchaseToken, developerPayload, signature, packageName and sku are compared null-safely,
 * so two nulls match.
 */
package app.media;

import java.util.Objects;

public final class PurchaseRecord {
    public String orderId;
    public ReplacementMode state;
    public String purchaseToken;
    public String developerPayload;
    public String signature;
    public String packageName;
    public String sku;

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object != null) {
                Class cls = object.getClass();
                if (PurchaseRecord.class == cls) {
                    PurchaseRecord purchaseRecord = (PurchaseRecord) object;
                    if (!this.orderId.equals(purchaseRecord.orderId) || !this.state.equals(purchaseRecord.state) || !Objects.equals(this.purchaseToken, purchaseRecord.purchaseToken) || !Objects.equals(this.developerPayload, purchaseRecord.developerPayload) || !Objects.equals(this.signature, purchaseRecord.signature) || !Objects.equals(this.packageName, purchaseRecord.packageName) || !Objects.equals(this.sku, purchaseRecord.sku)) {
                        return false;
                    }
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Objects.hash covers all seven fields in the equals order and gives equal records the
        // same value even when the null-safe fields are null.
        return Objects.hash(this.orderId, this.state, this.purchaseToken, this.developerPayload, this.signature, this.packageName, this.sku);
    }
}
