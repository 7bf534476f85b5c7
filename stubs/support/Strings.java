// Stand-in for Play services' string helpers.
package support;

public final class Strings {
    public static String join(String first, String second) {
        return first.concat(second);
    }
}
