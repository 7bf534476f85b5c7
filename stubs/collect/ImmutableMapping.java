// Stand-in for Guava's ImmutableMap as media3 uses it; hands on to Guava.
package collect;

import com.google.common.collect.ImmutableMap;
import java.util.Collection;
import java.util.Map;

public class ImmutableMapping {
    public final ImmutableMap map;

    public ImmutableMapping(Map entries) {
        this.map = ImmutableMap.copyOf(entries);
    }

    public boolean isEmpty() {
        return map.isEmpty();
    }

    public Collection values() {
        return map.values();
    }
}
