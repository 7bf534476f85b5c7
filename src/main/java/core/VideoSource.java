package core;

import android.content.Context;

import common.SourceSpec;

/**
 * The plugin's video source (the shrunk code also calls it R0.l_2): it holds the source address
 * and builds the media item and the media source factory that plays it.
 */
public abstract class VideoSource {
    public final int kind;
    /** The source address. */
    public final Object y;

    public VideoSource(int kind, Object y) {
        this.kind = kind;
        this.y = y;
    }

    /** Builds the media item. */
    public abstract SourceSpec l();

    /** Builds the media source factory. */
    public abstract D1.F_2 m(Context ctx);

    public final SourceSpec getMediaItem() {
        return l();
    }
}
