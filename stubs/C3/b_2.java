// Stand-in for RecyclerView's ItemAnimator.ItemHolderInfo (left and top of a holder's view).
package C3;

/**
 * Keeps only left and top, while RecyclerView's ItemHolderInfo also holds right, bottom and change
 * flags.
 */
public class b_2 {
    public int a;
    public int b;
}
