/*
 * Copies a collection of numbers into a new int array in iteration order, taking each one's
 * Number.intValue, so a Long outside the int range is truncated. An element that is not a Number
 * throws ClassCastException.
 */
package app.castutil;

import java.util.Collection;

public final class IntArrays {
    public static int[] toIntArray(Collection values) {
        int[] array = new int[values.size()];
        int i = 0;
        for (Object value : values) {
            array[i++] = ((Number) value).intValue();
        }
        return array;
    }
}
