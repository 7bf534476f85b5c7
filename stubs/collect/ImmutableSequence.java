// Stand-in for Guava's ImmutableList under the second name the files use; hands on to Guava.
package collect;

import java.util.List;

public class ImmutableSequence<E> extends ImmutableList<E> {
    public ImmutableSequence(List<E> elements) {
        super(elements);
    }

    @Override
    public ImmutableIterator<E> listIterator(int index) {
        return new ImmutableIterator<>(list.listIterator(index));
    }
}
