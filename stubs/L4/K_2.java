// Stand-in for Guava's ImmutableList under its shrunk name; hands on to the real Guava list.
package L4;

import com.google.common.collect.ImmutableList;

import java.util.AbstractList;

public class K_2 extends AbstractList<Object> {
    public final ImmutableList<Object> list;

    public K_2(ImmutableList<Object> list) {
        this.list = list;
    }

    /** ImmutableList.of(element). */
    public static K_2 E(Object element) {
        return new K_2(ImmutableList.of(element));
    }

    @Override
    public Object get(int index) {
        return list.get(index);
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public I_2 listIterator(int index) {
        return new I_2(list.listIterator(index));
    }
}
