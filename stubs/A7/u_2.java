// Stand-in for the shrunk kotlin.collections.EmptyMap.
package A7;

import java.util.Collections;
import java.util.Map;

public final class u_2 {
    public static final Map x = Collections.emptyMap();
}
