// Stand-in for the Cast SDK's bounded cache: a map that drops its oldest entry past the limit.
package collect;

import java.util.LinkedHashMap;
import java.util.Map;

public class LimitedCache extends LinkedHashMap {
    public final int limit;

    public LimitedCache(int limit) {
        this.limit = limit;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry eldest) {
        return size() > limit;
    }
}
