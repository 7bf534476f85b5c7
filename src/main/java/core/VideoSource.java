/*
 * Base for a player's source: it keeps a kind number and the address, and subclasses build the
 * media item and the media source factory from them.
 */
package core;

import android.content.Context;

import common.SourceSpec;

/**
 * The plugin's video source: it holds the source address and builds the media item and the media source factory that plays it.
 */
public abstract class VideoSource {
    public final int kind;
    /** The source address. */
    public final Object uri;

    public VideoSource(int kind, Object uri) {
        this.kind = kind;
        this.uri = uri;
    }

    /** Builds the media item. */
    public abstract SourceSpec buildMediaItem();

    /** Builds the media source factory. */
    public abstract D1.F_2 buildMediaSourceFactory(Context ctx);

    /**
     * Calls buildMediaItem every time, with no caching.
     */
    public final SourceSpec getMediaItem() {
        return buildMediaItem();
    }
}
