// Stand-in for shrunk Guava precondition helpers; hands on to com.google.common.base.Preconditions.
package F;

import com.google.common.base.Preconditions;

public final class q_2 {
    /** checkPositionIndex(index, size) */
    public static int v(int index, int size) {
        return Preconditions.checkPositionIndex(index, size);
    }

    /** Adds the bridge to the queue (the web view's pending-callback queue). */
    public static void g0(v2.e0_2 queue, v2.s_2 bridge) {
        queue.add(bridge);
    }
}
