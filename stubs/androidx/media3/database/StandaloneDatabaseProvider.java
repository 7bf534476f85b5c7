// Stand-in for media3's StandaloneDatabaseProvider (media3 not served on Maven Central).
package androidx.media3.database;

import android.content.Context;

public final class StandaloneDatabaseProvider {
    public final Context context;

    public StandaloneDatabaseProvider(Context context) {
        this.context = context;
    }
}
