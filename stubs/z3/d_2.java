// Stand-in for a shrinker-merged utility class (media3 Util's string helpers and others).
package z3;

import java.util.Locale;

public final class d_2 {
    /** toLowerInvariant. */
    public static String S(String text) {
        return text == null ? null : text.toLowerCase(Locale.US);
    }

    /** Kotlin's RangesKt.until(from, to): from up to to - 1; empty when to is Integer.MIN_VALUE. */
    public static app.range.IntSpan U(int from, int to) {
        return to <= Integer.MIN_VALUE ? new app.range.IntSpan(1, 0) : new app.range.IntSpan(from, to - 1);
    }
}
