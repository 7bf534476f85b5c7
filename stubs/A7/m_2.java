// Stand-in for the shrunk kotlin.collections.CollectionsKt size helper.
package A7;

import java.util.Collection;

public final class m_2 {
    /** collectionSizeOrDefault(iterable, 10) */
    public static int P(Iterable iterable) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
    }
}
