/*
 * Holds what a player needs and builds one on request: a() passes the context and the source's
 * media source factory to the D_2 constructor, and kind is not read there.
 */
package platformview;

import android.content.Context;

import camera.bridge.D_2;
import core.VideoSource;

/** Builds the player for a source (kind 0: platform view, 1: texture). */
public final class ExoPlayerSupplier {
    public final Context context;
    public final VideoSource source;
    public final int kind;

    public ExoPlayerSupplier(Context context, VideoSource source, int kind) {
        this.context = context;
        this.source = source;
        this.kind = kind;
    }

    public D_2 a() {
        return new D_2(context, source.buildMediaSourceFactory(context));
    }
}
