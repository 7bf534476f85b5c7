// Stand-in for a shrunk Firebase data-collection listener; it only keeps its owner (only Firebase calls it).
package m5;

public final class n_2 {
    public final Object a;

    public n_2(Object owner) {
        this.a = owner;
    }
}
