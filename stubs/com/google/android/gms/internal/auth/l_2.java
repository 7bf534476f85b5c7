// Stand-in for a shrinker-merged Play services helper class.
package com.google.android.gms.internal.auth;

public final class l_2 {
    // The application context Firebase messaging keeps for its preferences.
    public static android.content.Context z;

    /** Preconditions.checkArgument. */
    public static void e(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
