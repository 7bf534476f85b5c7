// Stand-in for the Cast framework's internal media-router helper that CastContext holds.
package com.google.android.gms.internal.cast;

public class c_2 {
}
