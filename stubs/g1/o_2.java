// Stand-in for media3's DefaultDataSource.Factory (media3 not served on Maven Central).
package g1;

import android.content.Context;

public final class o_2 implements g_2 {
    public final Context context;
    public final g_2 upstream;

    public o_2(Context context, g_2 upstream) {
        this.context = context;
        this.upstream = upstream;
    }
}
