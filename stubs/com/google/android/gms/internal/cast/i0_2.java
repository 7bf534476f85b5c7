// Stand-in for the Cast SDK's enum of features whose usage is tracked.
package com.google.android.gms.internal.cast;

public enum i0_2 {
    CAST_CONTEXT
}
