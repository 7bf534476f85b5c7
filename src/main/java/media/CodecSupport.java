/*
 * Scans every codec the platform lists and reports whether one facing the wanted direction names
 * the MIME type, compared ignoring case.
 */
package media;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

/** Asks the platform codec list whether a MIME type has a decoder (kind 1) or encoder (other). */
public final class CodecSupport {
    public static boolean isSupported(int kind, String mimeType) {
        for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.ALL_CODECS).getCodecInfos()) {
            // Kind 1 skips encoders so only decoders are checked; any other kind skips decoders.
            if (info.isEncoder() == (kind == 1)) {
                continue;
            }
            for (String type : info.getSupportedTypes()) {
                if (type.equalsIgnoreCase(mimeType)) {
                    return true;
                }
            }
        }
        return false;
    }
}
