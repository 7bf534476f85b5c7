// Stand-in for the shrunk kotlin.ULong helpers: a long read as unsigned.
package unsigned;

public final class UnsignedLong {
    public static String toString(long value) {
        return Long.toUnsignedString(value);
    }
}
