// Stand-in for media3's StandaloneDatabaseProvider (media3 not served on Maven Central).
package f1;

import android.content.Context;

public final class a_2 {
    public final Context context;

    public a_2(Context context) {
        this.context = context;
    }
}
