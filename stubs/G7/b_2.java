// Stand-in for the shrunk kotlin.enums.EnumEntries: the constants of an enum as a list; hands on to kotlin.enums.EnumEntriesKt.
package G7;

import java.util.AbstractList;
import java.util.List;

public final class b_2 extends AbstractList<Object> {
    private final List<?> entries;

    public <E extends Enum<E>> b_2(E[] values) {
        this.entries = kotlin.enums.EnumEntriesKt.enumEntries(values);
    }

    @Override
    public Object get(int index) {
        return entries.get(index);
    }

    @Override
    public int size() {
        return entries.size();
    }
}
