// Stand-in for the Cast MediaMetadata: typed values in a Bundle plus a list of images.
package x3;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MediaMetadata {
    /**
     * Only these five keys are typed in this stub. Any other key, including ones Cast types such
     * as SUBTITLE, passes b() with any value type.
     */
    private static final Map<String, Integer> KEY_TYPES = new HashMap<>();

    static {
        KEY_TYPES.put("com.google.android.gms.cast.metadata.TITLE", 1);
        KEY_TYPES.put("com.google.android.gms.cast.metadata.ALBUM_TITLE", 1);
        KEY_TYPES.put("com.google.android.gms.cast.metadata.ARTIST", 1);
        KEY_TYPES.put("com.google.android.gms.cast.metadata.SECTION_DURATION", 5);
        KEY_TYPES.put("com.google.android.gms.cast.metadata.SECTION_START_TIME_IN_MEDIA", 5);
    }

    public final int type;
    // Images.
    public final ArrayList x = new ArrayList();
    // Values by key.
    public final Bundle y = new Bundle();

    public MediaMetadata(int type) {
        this.type = type;
    }

    // Checks that key may hold a value of valueType (1 string, 5 time).
    public static void b(int valueType, String key) {
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("null and empty keys are not allowed");
        }
        Integer expected = KEY_TYPES.get(key);
        if (expected != null && expected != valueType) {
            throw new IllegalArgumentException("Value for " + key + " must be of type " + expected);
        }
    }
}
