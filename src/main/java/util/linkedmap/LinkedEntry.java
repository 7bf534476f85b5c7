/*
 * A map entry whose key and value are fixed once built, while next and prev stay open for the
 * owning map to relink.
 */
package util.linkedmap;

import java.util.Map;
import java.util.Objects;

/**
 * One entry of a LinkedEntryMap, linked to its neighbours.
 */
public class LinkedEntry implements Map.Entry {
    public final Object key;
    public final Object value;
    public LinkedEntry next;
    public LinkedEntry prev;

    public LinkedEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public Object getKey() {
        return key;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public Object setValue(Object value) {
        // Always throws, since value is final.
        throw new UnsupportedOperationException("An entry modification is not supported");
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof LinkedEntry)) return false;
        LinkedEntry other = (LinkedEntry) o;
        // Links are ignored, so equal entries may sit at different places in a list; key must be
        // non-null, while value may be null.
        return key.equals(other.key) && Objects.equals(value, other.value);
    }

    @Override
    public int hashCode() {
        // Matches the Map.Entry formula: key hash 6 and value hash 3 give 6 ^ 3 = 5, and a null
        // value counts as 0.
        return key.hashCode() ^ Objects.hashCode(value);
    }

    @Override
    public String toString() {
        return key + "=" + value;
    }
}
