/*
 * Converts between 1-based states and 0-based ordinals: valuesOf(3) gives {1, 2, 3}, and
 * ordinal(3) gives 2.
 */
package app.webview;

/**
 * Helpers for states kept as 1-based ints (the values of a small enum).
 */
public final class StateUtil {
    /** The states of an enum with count values: 1 to count, in order. */
    public static int[] valuesOf(int count) {
        int[] states = new int[count];
        for (int i = 0; i < count; i++) {
            states[i] = i + 1;
        }
        return states;
    }

    /** The 0-based ordinal of a 1-based state. */
    public static int ordinal(int state) {
        // Zero is not a state, so it is rejected before the subtraction.
        if (state == 0) {
            throw null;
        }
        return state - 1;
    }
}
