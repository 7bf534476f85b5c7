/*
 * Carries a new player's creation options across the channel as a five-element list. toList and
 * fromList use the same fixed positions, which the Dart side must match.
 */
package app.plugins;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** Pigeon message: what a new player plays (address, format hint, headers, user agent, DRM). */
public final class CreationOptions {
    public String uri;
    public VideoFormat formatHint;
    public Map<String, String> httpHeaders;
    public String userAgent;
    public DrmConfig drmConfig;

    /**
     * Order is uri, format hint, headers, user agent, DRM config; fromList reads the same indexes.
     */
    public List<Object> toList() {
        return new ArrayList<>(Arrays.asList(uri, formatHint, httpHeaders, userAgent, drmConfig));
    }

    /**
     * Expects a list of at least five elements; null entries give null fields.
     */
    public static CreationOptions fromList(List<Object> list) {
        CreationOptions options = new CreationOptions();
        options.uri = (String) list.get(0);
        options.formatHint = (VideoFormat) list.get(1);
        options.httpHeaders = (Map<String, String>) list.get(2);
        options.userAgent = (String) list.get(3);
        options.drmConfig = (DrmConfig) list.get(4);
        return options;
    }
}
