// Stand-in for the shrunk kotlin.collections.EmptyList.
package A7;

import java.util.Collections;
import java.util.List;

public final class t_2 {
    public static final List x = Collections.emptyList();
}
