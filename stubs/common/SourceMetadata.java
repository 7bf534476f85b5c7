// Stand-in for media3's MediaMetadata (a1.M_2 in the shrunk code).
package common;

import android.net.Uri;

public final class SourceMetadata {
    public static final SourceMetadata EMPTY = new SourceMetadata(new a1.L_2());
    /** The shrunk code's name for EMPTY. */
    public static final SourceMetadata K = EMPTY;

    public final CharSequence title;
    public final CharSequence artist;
    public final CharSequence description;
    public final Uri artworkUri;

    public SourceMetadata(a1.L_2 builder) {
        this.title = builder.a;
        this.artist = builder.b;
        this.description = builder.g;
        this.artworkUri = builder.m;
    }
}
