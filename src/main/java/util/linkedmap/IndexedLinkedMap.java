/*
 * Keeps a HashMap from key to entry beside the inherited linked list, so lookups no longer walk
 * the list. Entries added through the inherited put bypass the index.
 */
package util.linkedmap;

import java.util.HashMap;

// Looks entries up through a hash index instead of walking the linked list.
public final class IndexedLinkedMap extends LinkedEntryMap {

    public final HashMap index = new HashMap<>();

    @Override
    public final LinkedEntry findEntry(Object key) {
        return (LinkedEntry) this.index.get(key);
    }

    @Override
    public final Object putIfAbsent(Object key, Object value) {
        LinkedEntry current = findEntry(key);
        if (current != null) {
            return current.value;
        }
        // put returns the new entry, which is indexed so later findEntry calls see it.
        this.index.put(key, put(key, value));
        return null;
    }

    @Override
    public final Object removeEntry(Object key) {
        // The superclass lookup goes through the overridden findEntry, so the key must still be
        // indexed at this point.
        Object result = super.removeEntry(key);
        index.remove(key);
        return result;
    }
}
