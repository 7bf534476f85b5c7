// Stand-in for a shrinker helper: the ordinal of an enum that the shrinker turned into ints 1..n.
package u;

public final class t_2 {
    public static int h(int unboxedEnum) {
        return unboxedEnum - 1;
    }
}
