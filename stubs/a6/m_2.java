// Stand-in for Mux's ExoPlayer binding: keeps the player weakly for the stats collector.
package a6;

public final class m_2 {
    /** Property names of the delegates below. */
    public static final Object[] c = {"player"};
    /** The binding helper. */
    public final Object a = new Object();
    /** The player, held weakly. */
    public final WeakProperty b;

    public m_2(Object player) {
        this.b = new WeakProperty(player);
    }
}
