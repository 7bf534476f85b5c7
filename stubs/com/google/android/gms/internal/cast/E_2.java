// Stand-in for the Cast analytics event transformer (x turns a log event into its bytes).
package com.google.android.gms.internal.cast;

public final class E_2 {
    public static final Object x = new Object();
}
