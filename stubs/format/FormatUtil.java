// Stand-in for media3's string and format output helpers (media3 not served on Maven Central).
package format;

public final class FormatUtil {
    public static String appendNumber(int number, String prefix) {
        return prefix + number;
    }

    public static void outputFormat(common.FormatBuilder formatBuilder, extractor.TrackOutput trackOutput) {
        trackOutput.format(formatBuilder);
    }
}
