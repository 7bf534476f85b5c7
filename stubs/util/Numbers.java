// Stand-in for media3's Util.percentFloat.
package util;

public final class Numbers {
    public static float percent(long numerator, long denominator) {
        return denominator == 0 ? 0 : 100f * numerator / denominator;
    }
}
