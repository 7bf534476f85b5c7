// Stand-in for CameraX's capture-result waiter: completes with the capture result (the timeout is kept only).
package futures;

import com.google.common.util.concurrent.MoreExecutors;

public class CaptureTask implements TaskCallback {
    public final concurrent.SafeFuture result;
    public final Object camera;
    public final long timeoutMillis;
    public final int kind;

    public CaptureTask(concurrent.SafeFuture result, Object camera, long timeoutMillis, int kind) {
        this.result = result;
        this.camera = camera;
        this.timeoutMillis = timeoutMillis;
        this.kind = kind;
    }

    @Override
    public Object attachCompleter(concurrent.Completer completer) {
        result.future.addListener(() -> {
            try {
                completer.b(result.future.get());
            } catch (Exception e) {
                completer.d(e);
            }
        }, MoreExecutors.directExecutor());
        return "waitForResult";
    }
}
