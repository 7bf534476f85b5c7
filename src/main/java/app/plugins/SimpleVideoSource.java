/*
 * Wraps a URI and a kind as a source without headers. The media item is built from the URI cast to
 * String, and the factory needs only the context.
 */
package app.plugins;

import android.content.Context;

/** A source with no headers: kind 0 is an app asset ("asset:///..."), kind 1 an RTSP stream. */
public final class SimpleVideoSource extends core.VideoSource {
    public SimpleVideoSource(String uri, int kind) {
        super(kind, uri);
    }

    @Override
    public common.SourceSpec buildMediaItem() {
        return common.SourceSpec.c((String) uri);
    }

    @Override
    public D1.F_2 buildMediaSourceFactory(Context ctx) {
        return new D1.t_2(ctx);
    }
}
