/*
 * Neither field changes after construction, and nothing here checks that value matches kind.
 */
package lookup;

/** Holds one value that a lookup reads (kind 26: the asset loader, kind 27: the players map). */
public final class LookupHolder {
    public final int kind;
    public final Object value;

    public LookupHolder(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}
