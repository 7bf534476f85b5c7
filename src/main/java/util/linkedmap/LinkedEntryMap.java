/*
 * Stores key-value entries in a doubly linked list in insertion order, with head, tail and size
 * kept in step by put and removeEntry. Each iterator handed out is recorded in a WeakHashMap, and
 * removeEntry notifies every recorded iterator before unlinking the entry. equals, hashCode and
 * toString all iterate, so each call also registers an iterator. Subclasses can replace findEntry
 * with a faster lookup.
 */
package util.linkedmap;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class LinkedEntryMap  implements Iterable {

    /**
     * Null exactly when the map is empty, like tail.
     */
    public LinkedEntry head;

    public LinkedEntry tail;
    
    // Live iterators; each is told about every entry that gets removed.
    public final WeakHashMap iterators = new WeakHashMap<>();

    @Override
    public final Iterator iterator() {
        var cursorIterator = new LinkedEntryIterator(head, tail, 0);
        // Only the keys matter; the FALSE value is a placeholder.
        this.iterators.put(cursorIterator, Boolean.FALSE);
        return cursorIterator;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof LinkedEntryMap)) return false;
        var other = (LinkedEntryMap) o;
        // Sizes are compared first; after that, entries must match pair by pair in the same order,
        // so identical contents in another order are unequal.
        if (this.size != other.size) return false;
        var these = this.iterator();
        var that = other.iterator();
        while (these.hasNext() && that.hasNext()) {
            Map.Entry entry = (Map.Entry) these.next();
            Object item = that.next();
            if (entry == null && item != null || entry != null && !entry.equals(item)) return false;
        }
        return !these.hasNext() && !that.hasNext();
    }
    
    @Override
    public final int hashCode() {
        var i = this.iterator();
        int result = 0;
        while(i.hasNext()) {
            // Summing makes the result independent of order; an empty map gives 0.
            result += i.next().hashCode();
        }
        return result;
    }

    public int size = 0;

    public LinkedEntry findEntry(Object key) {

        for (var item=this.head; item != null; item = item.next) {
            // equals is called on the stored key, so a null stored key throws when the walk
            // reaches it.
            if (item.key.equals(key)) return item;
        }
        return null;
    }

    // Appends a new entry at the tail.
    public LinkedEntry put(Object key, Object value) {
        var entry = new LinkedEntry(key, value);
        this.size++;
        if (this.tail == null) {
            this.head = entry;
            this.tail = entry;
            return entry;
        }
        this.tail.next = entry;
        entry.prev = this.tail;
        this.tail = entry;
        return entry;
    }

    // Returns the value already stored for key, or appends a new entry and returns null.
    public Object putIfAbsent(Object key, Object value) {
        var entry = findEntry(key);
        if (entry != null) return entry.value;
        put(key, value);
        return null;
    }

    public Object removeEntry(Object key) {

        var entry = findEntry(key);
        if (entry == null) return null;
        
        this.size--;

        if(!this.iterators.isEmpty()) {
            // Keys are cast to RemovalListener; they are told before unlinking, while the entry's
            // links are still intact.
            for (var iterator : (Set<RemovalListener>) this.iterators.keySet()) {
                iterator.onRemoval(entry);
            }
        }

        var pr = entry.prev;
        // Removing the head advances head; removing the tail moves tail back; removing the only
        // entry sets both to null.
        if (pr != null) {
            pr.next = entry.next;
        } else {
            head = entry.next;
        }
        var ne = entry.next;
        if (ne != null) {
            ne.prev = pr;
        } else {
            tail = pr;
        }
        // The unlinked entry keeps no references into the list.
        entry.next = null;
        entry.prev = null;
        return entry.value;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("[");
        for (var iterator = iterator(); iterator.hasNext();) {
            // Output looks like [a, b], and an empty map prints [].
            builder.append(iterator.next().toString());
            if (iterator.hasNext()) builder.append(", ");
        }
        return builder.append("]").toString();
    }

}
