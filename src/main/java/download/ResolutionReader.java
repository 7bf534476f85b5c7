/*
 * Rebuilds an HlsContentResolution from the four-element list that carries it over the channel.
 */
package download;

import java.util.List;

/**
 * Pigeon list decoding of the HLS downloader's data classes.
 */
public final class ResolutionReader {
    /** Reads width, height, bitrate and estimated size in the order HlsMessageCodec writes them. */
    public static HlsContentResolution readResolution(List<Object> list) {
        // Casting through Number takes Integer and Long elements alike; a list shorter than four
        // throws IndexOutOfBoundsException.
        return new HlsContentResolution(((Number) list.get(0)).longValue(), ((Number) list.get(1)).longValue(),
                ((Number) list.get(2)).longValue(), ((Number) list.get(3)).longValue());
    }
}
