// Stand-in for a shrunk string helper: appends two parts to a builder and returns the text.
package core;

public final class Strings {
    public static String concat(StringBuilder builder, String middle, String end) {
        return builder.append(middle).append(end).toString();
    }
}
