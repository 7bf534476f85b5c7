// Stand-in for androidx ContextCompat (registerReceiver with export flags).
package p0;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

public final class c_2 {
    /** registerReceiver: flag 4 is RECEIVER_NOT_EXPORTED, passed on from API 33. */
    public static Intent f(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        if (Build.VERSION.SDK_INT >= 33) return context.registerReceiver(receiver, filter, flags);
        // Below API 33 the flags are dropped, unlike ContextCompat, which still honours them.
        return context.registerReceiver(receiver, filter);
    }
}
