// Stand-in for the shrunk kotlin.collections.MapsKt (A7.w_2 = kotlincollections.MapsKt); builds maps from z7.Pair entries.
package A7;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import z7.Pair;

public final class MapsKt {
    /** mapOf(pair) */
    public static Map a0(Pair pair) {
        return Collections.singletonMap(pair.x, pair.y);
    }

    /** mapOf(vararg pairs), keeping the order of the pairs */
    public static Map b0(Pair... pairs) {
        LinkedHashMap map = new LinkedHashMap(pairs.length * 2);
        for (Pair pair : pairs) {
            map.put(pair.x, pair.y);
        }
        return map;
    }

    public static Map mapOf(Pair... pairs) {
        return pairs.length == 1 ? a0(pairs[0]) : b0(pairs);
    }
}
