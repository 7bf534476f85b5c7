/*
 * Holds one Boolean with value equality: equals accepts only exactly this class and calls equals
 * on this instance's enabled, so that field must be non-null unless the other object is this same
 * instance, while hashCode accepts null.
 */
package app.media;

import java.util.Objects;

public final class BooleanHolder {
    public Boolean enabled;

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object != null) {
                Class cls = object.getClass();
                if (BooleanHolder.class == cls) {
                    BooleanHolder other = (BooleanHolder) object;
                    return this.enabled.equals(other.enabled);
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.enabled);
    }
}
