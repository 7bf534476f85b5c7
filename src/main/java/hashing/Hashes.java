/*
 * One hash step: with accumulated 0, value 5 and multiplier 31 it gives (0 + 5) * 31 = 155.
 */
package hashing;

public final class Hashes {
    /** One step of a field-by-field hash: (accumulated + hash of value) * multiplier. */
    public static int combine(byte value, int accumulated, int multiplier) {
        return (accumulated + Byte.hashCode(value)) * multiplier;
    }
}
