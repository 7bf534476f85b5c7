// Stand-in for the transcoder's message helper (library not served on Maven Central).
package format;

public final class Formatter {
    public static String append(int number, String prefix) {
        return prefix + number;
    }
}
