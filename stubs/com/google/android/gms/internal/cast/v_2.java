// Stand-in for the Cast SDK's parcel helper for binder calls: c writes a parcelable argument
// (a flag 1 then its fields, or 0 for null); a is the flag value for false.
package com.google.android.gms.internal.cast;

import android.os.Parcel;

import cast.LaunchOptions;

public final class v_2 {
    public static final int a = 0;

    public static void c(Parcel parcel, LaunchOptions options) {
        if (options == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        parcel.writeInt(options.relaunchIfRunning ? 1 : 0);
        parcel.writeString(options.language);
    }
}
