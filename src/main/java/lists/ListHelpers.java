/*
 * Returns what results.ResultWrapper.wrap gives for one value.
 */
package lists;

import java.util.List;

public final class ListHelpers {
    public static List<Object> listOfValue(Object value) {
        return results.ResultWrapper.wrap(value);
    }
}
