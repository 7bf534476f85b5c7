// Stand-in for media3's MediaItem.Builder.
package a1;

import common.ItemConfig;
import common.SourceMetadata;
import common.SourceSpec;

import java.util.List;

public final class x_2 {
    private final SourceSpec source;
    /** Stream keys of the local configuration. */
    public List h;
    /** Media metadata. */
    public SourceMetadata k;

    public x_2(SourceSpec source) {
        this.source = source;
        this.h = source.localConfiguration != null ? source.localConfiguration.streamKeys : java.util.Collections.emptyList();
        this.k = source.mediaMetadata;
    }

    /** build. */
    public SourceSpec a() {
        ItemConfig l = source.localConfiguration;
        ItemConfig local = l == null ? null : new ItemConfig(l.uri, l.mimeType, l.drmConfiguration, l.adsConfiguration, h, l.customCacheKey, l.subtitleConfigurations, l.imageDurationMs);
        return new SourceSpec(source.mediaId, source.clippingProperties, local, source.liveConfiguration, k, source.requestMetadata);
    }
}
