/*
 * Implemented by LinkedEntryIterator, so its position survives entries being unlinked.
 */
package util.linkedmap;

/**
 * Told about an entry just before it is unlinked from its map.
 */
public interface RemovalListener {
    void onRemoval(LinkedEntry entry);
}
