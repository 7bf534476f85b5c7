// Stand-in for an AndroidX fragment view entry.
package x1;

public class e_2 {
    public G_2 state;
    public int index;

    /** The saved state, if any. */
    public G_2 w() {
        return state;
    }

    /** The entry's index. */
    public int f() {
        return index;
    }
}
