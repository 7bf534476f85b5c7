// Stand-in for CameraX's DeviceQuirks registry (library not served on Maven Central).
package quirks;

import java.util.ArrayList;
import java.util.List;

public final class QuirksRegistry {
    public static final QuirksRegistry deviceQuirks = new QuirksRegistry();
    /**
     * Starts empty, unlike CameraX, which loads the running device's quirks.
     */
    public final List<Object> quirks = new ArrayList<>();

    // The registered quirk of that class, or null.
    public Object get(Class quirkClass) {
        for (Object quirk : quirks) {
            if (quirkClass.isInstance(quirk)) {
                return quirk;
            }
        }
        return null;
    }
}
