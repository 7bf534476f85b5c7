// Stand-in for media3's MimeTypes.
package common;

import java.util.Locale;

public final class MimeTypes {
    /** Lower-cases the type and maps the legacy x- aliases media3 knows to their standard names. */
    public static String normalize(String mimeType) {
        if (mimeType == null) return null;
        String m = mimeType.toLowerCase(Locale.ROOT);
        switch (m) {
            case "audio/x-flac": return "audio/flac";
            case "audio/mp3": return "audio/mpeg";
            case "audio/x-wav": return "audio/wav";
            default: return m;
        }
    }
}
