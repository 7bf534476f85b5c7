// Stand-in for an AndroidX fragment controller (F = its store of saved states by index).
package x1;

import java.util.HashMap;

public class n_2 {
    public final Store F = new Store();

    public static final class Store {
        public final HashMap<Integer, Object> z_2 = new HashMap<>();
    }
}
