// Stand-in for media3's DefaultContentMetadata (media3 not served on Maven Central).
package h1;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class q_2 {
    public static final q_2 c = new q_2(Collections.emptyMap());
    public final Map<String, Object> values;

    public q_2(Map<String, Object> values) {
        this.values = values;
    }

    // Returns a copy with the mutations applied.
    public q_2 b(g_2 mutations) {
        HashMap<String, Object> copy = new HashMap<>(values);
        copy.putAll(mutations.edited);
        // A new object is always returned here, while media3 returns the same instance when the
        // mutations change nothing.
        return new q_2(copy);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof q_2 && values.equals(((q_2) o).values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }
}
