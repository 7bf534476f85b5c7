// Stand-in for the shrinker's outlined string and hash helpers.
package Z;

public final class v_2 {
    // Appends the number and the suffix, then returns the text.
    public static String h(StringBuilder sb, long value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    // Adds the text's hash to the running hash, then multiplies by the factor.
    public static int e(String text, int hash, int factor) {
        return (text.hashCode() + hash) * factor;
    }
}
