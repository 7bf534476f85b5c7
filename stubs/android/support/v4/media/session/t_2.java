// Stand-in for the support library's MediaSessionCompat implementation (library not served on Maven Central).
package android.support.v4.media.session;

import android.media.session.MediaSession;

public class t_2 {
    public final MediaSession a;

    public t_2(MediaSession session) {
        this.a = session;
    }
}
