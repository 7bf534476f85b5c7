// Stand-in for the Cast SDK's feature-usage tracker: b = preferences, c = package name,
// f = detected features, g = reported features, h = last report time, e/d = handler and report task.
package com.google.android.gms.internal.cast;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import cast.internal.TaggedLogger;

import java.util.HashSet;
import java.util.Set;

public class I0_2 {
    public static final TaggedLogger i = new TaggedLogger("FeatureUsageAnalytics", "");
    // The SDK version the stored state belongs to.
    public static final String j = "1";
    public static I0_2 k;

    public final SharedPreferences b;
    public final T_2 logger;
    public final String c;
    public final HashSet f = new HashSet();
    public final HashSet g = new HashSet();
    public long h;
    public final Handler e = new Handler(Looper.getMainLooper());
    public final Runnable d = () -> { };

    public I0_2(SharedPreferences preferences, T_2 logger, String packageName) {
        this.b = preferences;
        this.logger = logger;
        this.c = packageName;
    }

    // Marks a feature as used by the current tracker.
    public static synchronized void a(i0_2 feature) {
        if (k != null) {
            k.f.add(feature);
        }
    }

    // The feature of that name, or null.
    public static i0_2 b(String name) {
        for (i0_2 feature : i0_2.values()) {
            if (feature.name().equals(name)) {
                return feature;
            }
        }
        return null;
    }

    // Removes the keys from the preferences.
    public void c(Set keys) {
        SharedPreferences.Editor editor = b.edit();
        for (Object key : keys) {
            editor.remove((String) key);
        }
        editor.apply();
    }
}
