// Stand-in for media3's MediaMetadata.Builder.
package a1;

import android.net.Uri;

public final class L_2 {
    /** Title. */
    public CharSequence a;
    /** Artist. */
    public CharSequence b;
    /** Description. */
    public CharSequence g;
    /** Artwork URI. */
    public Uri m;
}
