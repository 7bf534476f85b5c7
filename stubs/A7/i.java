// Stand-in for the shrunk kotlin.collections.ArraysKt.
package A7;

import java.util.Arrays;

public final class i {
    /** copyOfRange(from, to) */
    public static byte[] L(byte[] array, int fromIndex, int toIndex) {
        return Arrays.copyOfRange(array, fromIndex, toIndex);
    }
}
