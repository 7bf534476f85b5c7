// Stand-in for Firebase's data-collection settings storage.
package l5;

public final class a_2 {
    public boolean d;
}
