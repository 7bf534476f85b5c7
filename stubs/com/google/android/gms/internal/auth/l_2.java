// Stand-in for a shrinker-merged Play services helper class.
package com.google.android.gms.internal.auth;

public final class l_2 {
    // The application context Firebase messaging keeps for its preferences.
    public static android.content.Context z;

    /** kotlin.LazyKt.lazy, as the shrinker merged it here. */
    public static z7.g_2 I(kotlin.jvm.functions.Function0 initializer) {
        return new z7.g_2(initializer);
    }

    /** Preconditions.checkArgument. */
    public static void e(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
