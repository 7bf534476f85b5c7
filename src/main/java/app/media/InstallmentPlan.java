/*
 * Holds two boxed payment counts, carried by PigeonCodec as type 138 and rebuilt there through
 * toLong. equals accepts only an exact InstallmentPlan and calls equals on this instance's counts,
 * so both must be non-null before comparing. hashCode uses Objects.hash over the same two fields,
 * which tolerates nulls.
 */
package app.media;

import java.util.Objects;

public final class InstallmentPlan {
    public Long commitmentPaymentsCount;
    public Long subsequentCommitmentPaymentsCount;

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object != null) {
                Class cls = object.getClass();
                if (InstallmentPlan.class == cls) {
                    InstallmentPlan other = (InstallmentPlan) object;
                    // Boxed Longs are compared with equals rather than ==, so equal values outside
                    // the small box cache still match.
                    return !this.commitmentPaymentsCount.equals(other.commitmentPaymentsCount) || !this.subsequentCommitmentPaymentsCount.equals(other.subsequentCommitmentPaymentsCount) ? false : true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.commitmentPaymentsCount, this.subsequentCommitmentPaymentsCount);
    }
}
