/*
 * Maps a LongHolder to its stored long, for use as a sort key with Comparator.comparingLong.
 */
package app.plugins;

import java.util.function.ToLongFunction;

public final class TimeKeyExtractor implements ToLongFunction {
    @Override // java.util.function.ToLongFunction
    public final long applyAsLong(Object obj) {
        return ((LongHolder) obj).value;
    }
}
