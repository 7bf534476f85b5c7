// Stand-in for media3's DefaultRenderersFactory (media3 not served on Maven Central).
package j1;

import android.content.Context;

public final class j {
    public final Context context;

    public j(Context context) {
        this.context = context;
    }
}
