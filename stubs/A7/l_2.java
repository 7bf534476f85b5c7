// Stand-in for the shrunk kotlin.collections.CollectionsKt list helpers.
package A7;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class l_2 {
    /** listOf(vararg elements) */
    public static List N(Object... elements) {
        return new ArrayList(Arrays.asList(elements));
    }

    /** throwIndexOverflow() */
    public static void O() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
