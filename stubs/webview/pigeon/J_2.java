// Stand-in for the Flutter embedding's key-event dispatcher.
package webview.pigeon;

public class J_2 {
    /** Runs the task's dispatch step (kind picks the route). */
    public void T(int kind, D_2 runnable, w2.x_2 task, boolean synthesized) {
        runnable.run();
    }
}
