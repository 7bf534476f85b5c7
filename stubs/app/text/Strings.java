// Stand-in for the shrinker's two-part string concatenation helper.
package app.text;

public final class Strings {
    public static String concat(String first, String second) {
        return first + second;
    }
}
