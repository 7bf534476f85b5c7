// Stand-in for Guava's ImmutableList as media3 uses it; hands on to Guava.
package collect;

import java.util.AbstractList;
import java.util.List;

public class ImmutableList<E> extends AbstractList<E> {
    public static final ImmutableList EMPTY = new ImmutableList(com.google.common.collect.ImmutableList.of());
    public final com.google.common.collect.ImmutableList<E> list;

    public ImmutableList(List<E> elements) {
        this.list = com.google.common.collect.ImmutableList.copyOf(elements);
    }

    @Override
    public E get(int index) {
        return list.get(index);
    }

    @Override
    public int size() {
        return list.size();
    }
}
