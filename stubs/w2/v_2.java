// Stand-in for media3's HttpDataSource.RequestProperties.
package w2;

import java.util.HashMap;
import java.util.Map;

public final class v_2 {
    /** The request properties. */
    public final Object y = new HashMap<String, String>();
    /** The cached read-only snapshot; null after a change. */
    public Map<String, String> z;
}
