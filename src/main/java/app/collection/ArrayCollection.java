/*
 * Read-only collection view over an array. size and iteration read the array directly, so later
 * writes to it are visible, and the iterator's remove, like add, throws
 * UnsupportedOperationException.
 */
package app.collection;

import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Iterator;

/** A read-only collection view of an array (Kotlin's ArrayAsCollection). */
public final class ArrayCollection extends AbstractCollection<Object> {
    public final Object[] values;
    public final boolean isVarargs;

    public ArrayCollection(Object[] values, boolean isVarargs) {
        this.values = values;
        this.isVarargs = isVarargs;
    }

    @Override
    public Iterator<Object> iterator() {
        return Arrays.asList(values).iterator();
    }

    @Override
    public int size() {
        return values.length;
    }

    @Override
    public Object[] toArray() {
        // Passing Object[].class gives the copy the runtime type Object[] even when values is a
        // String[], so storing any object into the returned array cannot throw
        // ArrayStoreException.
        return Arrays.copyOf(values, values.length, Object[].class);
    }
}
