// Stand-in for an AndroidX pool of the given size.
package Z2;

public final class a_2 {
    public final int a;

    public a_2(int size) {
        this.a = size;
    }
}
