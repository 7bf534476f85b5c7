// Stand-in for media3's ContentMetadataMutations (media3 not served on Maven Central).
package h1;

import java.util.HashMap;

public final class g_2 {
    public final HashMap<String, Object> edited = new HashMap<>();

    public g_2 a(long value, String name) {
        edited.put(name, value);
        return this;
    }
}
