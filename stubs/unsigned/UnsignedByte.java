// Stand-in for the shrunk kotlin.UByte box (also named z7.i): a byte read as 0..255.
package unsigned;

public final class UnsignedByte implements Comparable<UnsignedByte> {
    public final byte value;

    public UnsignedByte(byte value) {
        this.value = value;
    }

    public static String toString(byte value) {
        return Integer.toString(value & 0xff);
    }

    @Override
    public int compareTo(UnsignedByte other) {
        return Integer.compare(value & 0xff, other.value & 0xff);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof UnsignedByte && ((UnsignedByte) other).value == value;
    }

    @Override
    public int hashCode() {
        return Byte.hashCode(value);
    }

    @Override
    public String toString() {
        return toString(value);
    }
}
