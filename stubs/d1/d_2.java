// Stand-in for media3's Assertions.
package d1;

public final class d_2 {
    /** checkState. */
    public static void g(boolean expression) {
        if (!expression) throw new IllegalStateException();
    }
}
