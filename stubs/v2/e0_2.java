// Stand-in for a queue of pending bridges.
package v2;

import java.util.ArrayDeque;

public class e0_2 extends ArrayDeque<Object> {
}
