// Stand-in for AndroidX FragmentManager (E = launched intent-sender requests, c = fragment store).
package R0;

import java.util.ArrayDeque;
import java.util.HashMap;

public class P_2 {
    /** Fragment store: t finds a fragment by its who. */
    public static class Store {
        public final HashMap<String, w_2> active = new HashMap<>();

        public w_2 t(String who) {
            return active.get(who);
        }
    }

    public final ArrayDeque E = new ArrayDeque();
    public final Store c = new Store();
}
