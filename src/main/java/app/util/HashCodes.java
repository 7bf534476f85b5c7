/*
 * Example: a value hash of 5, accumulated 2 and multiplier 31 give (2 + 5) * 31 = 217; overflow
 * wraps.
 */
package app.util;

public final class HashCodes {
    /** One step of a field-by-field hash: (accumulated + hash of value, 0 for null) * multiplier. */
    public static int combine(Object value, int accumulated, int multiplier) {
        return (accumulated + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
