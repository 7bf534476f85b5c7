// Stand-in for CameraX's focus-metering timer task (kind 1: timeout, 2: auto-cancel).
package app.webview;

public class e0_2 implements Runnable {
    public final int kind;
    public final long count;
    public final FocusController controller;

    public e0_2(int kind, long count, FocusController controller) {
        this.kind = kind;
        this.count = count;
        this.controller = controller;
    }

    /** A task for an older request than the controller's current one does nothing. */
    @Override
    public void run() {
        if (controller.k != count) return;
        concurrent.Completer completer = controller.t_3;
        if (completer != null) {
            completer.d(new B.OperationCanceledException(kind == 1 ? "Focus timed out" : "Cancelled by cancelFocusAndMetering()"));
            controller.t_3 = null;
        }
    }
}
