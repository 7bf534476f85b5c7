// Stand-in for the shrinker's string-building helper: a StringBuilder started with three parts.
package text;

public final class Strings {
    public static StringBuilder newBuilder(String first, String second, String third) {
        return new StringBuilder().append(first).append(second).append(third);
    }
}
