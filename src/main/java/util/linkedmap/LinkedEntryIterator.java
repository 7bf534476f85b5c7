/*
 * The owning map must call onRemoval before it unlinks an entry, so the iterator can still read
 * that entry's links to step off it. next hands out nextEntry and advances with following, which
 * stops after expectedEnd.
 */
package util.linkedmap;

import java.util.Iterator;

/**
 * Walks the entries from start towards expectedEnd (direction 0 follows next, 1 follows prev) and
 * keeps going correctly when entries are removed during the walk.
 */
public class LinkedEntryIterator implements Iterator, RemovalListener {
    public LinkedEntry nextEntry;
    public LinkedEntry expectedEnd;
    public final int direction;

    public LinkedEntryIterator(LinkedEntry start, LinkedEntry expectedEnd, int direction) {
        this.nextEntry = start;
        this.expectedEnd = expectedEnd;
        this.direction = direction;
    }

    private LinkedEntry forward(LinkedEntry entry) {
        return direction == 0 ? entry.next : entry.prev;
    }

    private LinkedEntry backward(LinkedEntry entry) {
        return direction == 0 ? entry.prev : entry.next;
    }

    private LinkedEntry following() {
        // A null end means a removal has already ended the walk.
        if (nextEntry == expectedEnd || expectedEnd == null) {
            return null;
        }
        return forward(nextEntry);
    }

    @Override
    public void onRemoval(LinkedEntry entry) {
        // Removing the one entry still left to return ends the walk.
        if (expectedEnd == entry && entry == nextEntry) {
            nextEntry = null;
            expectedEnd = null;
        }
        if (expectedEnd == entry) {
            // Example: walking A, B, C with end C, removing C moves the end back to B.
            expectedEnd = backward(expectedEnd);
        }
        if (nextEntry == entry) {
            // Removing B while B is next moves next to C, read from B's still-intact links.
            nextEntry = following();
        }
    }

    @Override
    public boolean hasNext() {
        return nextEntry != null;
    }

    @Override
    public Object next() {
        LinkedEntry result = nextEntry;
        nextEntry = following();
        return result;
    }
}
