/*
 * Pairs a response with its debug message; PigeonCodec writes it as type 132 with the fields in
 * that order. equals accepts only an object whose class is exactly BillingResult before comparing
 * both fields, and hashCode mixes the same two fields, so equal results hash alike.
 */
package app.media;

import java.util.Objects;

public final class BillingResult {
    public BillingResponse responseCode;
    public String debugMessage;

    @Override
    public final boolean equals(Object object) {
        if(this == object) {
            return true;
        }

        if(object == null) {
            return false;
        }

        if(BillingResult.class != object.getClass()) {
            return false;
        }

        // debugMessage must be non-null here, compared by String value. responseCode is compared
        // with its own equals.
        BillingResult other = (BillingResult) object;
        if(!this.responseCode.equals(other.responseCode)) {
            return false;
        }

        if(!this.debugMessage.equals(other.debugMessage)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes the same two fields equals uses.
        return Objects.hash(new Object[]{this.responseCode, this.debugMessage});
    }
}
