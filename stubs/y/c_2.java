// Stand-in for a camera2 request monitor (b = the listeners still waiting).
package y;

import java.util.HashSet;
import java.util.Set;

public class c_2 {
    public final Set<Object> b = new HashSet<>();
}
