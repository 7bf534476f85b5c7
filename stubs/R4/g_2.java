// Stand-in for FirebaseApp (application context and lazily made data-collection settings).
package R4;

import android.content.Context;

import java.util.function.Supplier;

public final class g_2 {
    public final Context a;
    public final Supplier g;
    public boolean deleted;

    public g_2(Context context, Supplier dataCollectionConfig) {
        this.a = context;
        this.g = dataCollectionConfig;
    }

    /** Checks that the app was not deleted. */
    public final void a() {
        if (this.deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }
}
