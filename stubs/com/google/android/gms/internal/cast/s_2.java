// Stand-in for the Cast framework's internal session tracker that CastContext holds.
package com.google.android.gms.internal.cast;

public class s_2 {
}
