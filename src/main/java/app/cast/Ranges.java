/*
 * Static helper that passes both bounds to a single call and returns the IntSpan it builds, with
 * the upper bound excluded.
 */
package app.cast;

import app.range.IntSpan;

public final class Ranges {
    /** from up to, but not including, to (Kotlin's until; the same as z3.d_2.U). */
    public static IntSpan until(int from, int to) {
        return z3.d_2.U(from, to);
    }
}
