/*
 * Carries a source's DRM licence URL across the channel as a one-element list.
 */
package app.plugins;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Pigeon message: the DRM licence server of a source. */
public final class DrmConfig {
    public String licenseUrl;

    /**
     * The list holds only the licence URL, at index 0, which fromList reads back.
     */
    public List<Object> toList() {
        return new ArrayList<>(Collections.singletonList(licenseUrl));
    }

    public static DrmConfig fromList(List<Object> list) {
        DrmConfig config = new DrmConfig();
        config.licenseUrl = (String) list.get(0);
        return config;
    }
}
