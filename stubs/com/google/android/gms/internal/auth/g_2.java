// Stand-in for a shrunk helper class: preference keys (hands on to datastore's PreferencesKeys) and immediate futures (Guava).
package com.google.android.gms.internal.auth;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;
import async.FutureResult;
import com.google.common.util.concurrent.Futures;

public final class g_2 {
    /** booleanPreferencesKey */
    public static Preferences.Key<Boolean> w(String name) {
        return PreferencesKeys.booleanKey(name);
    }

    /** stringPreferencesKey */
    public static Preferences.Key<String> O(String name) {
        return PreferencesKeys.stringKey(name);
    }

    /** Futures.immediateFuture */
    public static FutureResult o(Object value) {
        return FutureResult.of(Futures.immediateFuture(value));
    }
}
