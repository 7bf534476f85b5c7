/*
 * Draws a uniform int from a closed IntSpan.
 */
package app.support;

import kotlin.random.Random;
import app.range.IntSpan;

public final class RangeRandom {
    /** A random value in the span; an empty span throws IllegalArgumentException. */
    public static int nextInt(Random random, IntSpan range) {
        if (range.isEmpty()) {
            throw new IllegalArgumentException("Cannot get random in empty range: " + range);
        }
        // last + 1 is a safe exclusive bound only while last is below MAX_VALUE.
        if (range.last < Integer.MAX_VALUE) {
            return random.nextInt(range.first, range.last + 1);
        }
        // Otherwise the span is shifted down by one and the result up by one, and the full
        // MIN_VALUE..MAX_VALUE span takes any int.
        return range.first > Integer.MIN_VALUE ? random.nextInt(range.first - 1, range.last) + 1 : random.nextInt();
    }
}
