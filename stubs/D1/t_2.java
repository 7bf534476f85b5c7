// Stand-in for media3's DefaultMediaSourceFactory.
package D1;

import android.content.Context;

public final class t_2 implements F_2 {
    public final Context context;
    /** Delegate factories. */
    public final r_2 a = new r_2();
    /** Data source factory. */
    public g1.g_2 b;
    /** DRM session manager provider. */
    public Object drmSessionManagerProvider;

    public t_2(Context context) {
        this.context = context;
    }

    /** setDrmSessionManagerProvider. */
    public t_2 e(Object provider) {
        this.drmSessionManagerProvider = provider;
        return this;
    }
}
