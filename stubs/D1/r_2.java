// Stand-in for DefaultMediaSourceFactory's delegate-factory loader: caches per-type factories
// built on the current data source factory.
package D1;

import java.util.HashMap;

/**
 * Only holds state in this stub; media3's loader also builds, caches and reconfigures the delegate
 * factories.
 */
public final class r_2 {
    /** Suppliers by content type. */
    public final HashMap a = new HashMap();
    /** Factories by content type. */
    public final HashMap b = new HashMap();
    /** The data source factory. */
    public Object e;
}
