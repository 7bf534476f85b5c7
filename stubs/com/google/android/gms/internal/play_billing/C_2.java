// Stand-in for Play Billing's internal ImmutableList; hands on to Guava.
package com.google.android.gms.internal.play_billing;

import com.google.common.collect.ImmutableList;
import java.util.Collection;

public final class C_2 {
    /** ImmutableList.copyOf. */
    public static ImmutableList x(Collection items) {
        return ImmutableList.copyOf(items);
    }
}
