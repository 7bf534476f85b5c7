// Stand-in for a shrunk helper class (a queue add).
package F;

public final class q_2 {
    /** Adds the bridge to the queue (the web view's pending-callback queue). */
    public static void g0(v2.e0_2 queue, v2.s_2 bridge) {
        queue.add(bridge);
    }
}
