/*
 * Success replies are mutable ArrayLists; a null result still gives the one-element list [null].
 */
package results;

import java.util.ArrayList;
import java.util.List;

public final class ResultWrapper {
    /** A success reply: a list holding only the result. */
    public static List<Object> wrap(Object result) {
        ArrayList<Object> list = new ArrayList<>();
        list.add(result);
        return list;
    }
}
