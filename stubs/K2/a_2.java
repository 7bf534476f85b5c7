// Stand-in for Kotlin's CollectionsKt under its shrunk name; hands on to kotlin-stdlib.
package K2;

import java.util.List;

public final class a_2 {
    public static List u(Object element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }
}
