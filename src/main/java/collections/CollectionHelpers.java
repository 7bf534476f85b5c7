/*
 * Returns a list's first element, or null for an empty list.
 */
package collections;

import java.util.List;

public final class CollectionHelpers {
    public static Object firstOrNull(List list) {
        return list.isEmpty() ? null : list.get(0);
    }
}
