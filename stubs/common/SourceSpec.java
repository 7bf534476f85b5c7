// Stand-in for media3's MediaItem (the shrunk code also names it a1.J_2).
package common;

import android.net.Uri;

import java.util.Collections;

/**
 * Specs compare by identity here, since no equals is defined, unlike media3's MediaItem, which
 * compares its fields.
 */
public final class SourceSpec {
    public final String mediaId;
    public final ClippingProperties clippingProperties;
    public final ItemConfig localConfiguration;
    public final LiveConfig liveConfiguration;
    public final SourceMetadata mediaMetadata;
    public final RequestMetadata requestMetadata;

    public SourceSpec(String mediaId, ClippingProperties clipping, ItemConfig local, LiveConfig live, SourceMetadata metadata, RequestMetadata request) {
        this.mediaId = mediaId;
        this.clippingProperties = clipping;
        this.localConfiguration = local;
        this.liveConfiguration = live;
        this.mediaMetadata = metadata;
        this.requestMetadata = request;
    }

    /** MediaItem.fromUri. */
    public static SourceSpec c(String uri) {
        ItemConfig local = new ItemConfig(Uri.parse(uri), null, null, null, Collections.emptyList(), null, Collections.emptyList(), -9223372036854775807L);
        return new SourceSpec("", new ClippingProperties(new ClippingBuilder()), local, new LiveConfig(new LiveConfigBuilder()), SourceMetadata.EMPTY, RequestMetadata.EMPTY);
    }

    /** buildUpon. */
    public a1.x_2 a() {
        return new a1.x_2(this);
    }
}
