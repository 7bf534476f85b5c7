// Stand-in for media3's Assertions (the check used by the cast logger).
package common;

import android.text.TextUtils;

public final class Checks {
    public static String checkNotEmpty(String value, Object message) {
        if (TextUtils.isEmpty(value)) throw new IllegalArgumentException(String.valueOf(message));
        return value;
    }
}
