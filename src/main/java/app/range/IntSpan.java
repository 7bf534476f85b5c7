/*
 * Immutable closed range: for first 2 and last 5, toString prints 2..5, and a span is empty only
 * when first exceeds last.
 */
package app.range;

/** Integers from first to last, both included (Kotlin's IntRange, shrunk name U7.c_2). */
public final class IntSpan {
    public final int first;
    public final int last;

    public IntSpan(int first, int last) {
        this.first = first;
        this.last = last;
    }

    public boolean isEmpty() {
        return first > last;
    }

    @Override
    public String toString() {
        return first + ".." + last;
    }
}
