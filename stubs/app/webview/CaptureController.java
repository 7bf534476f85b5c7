// Stand-in for CameraX's CaptureSession opener: reset clears the state, open starts a new session.
package app.webview;

import com.google.common.util.concurrent.SettableFuture;

public class CaptureController {
    public SettableFuture<Object> opening;

    public void reset() {
        opening = null;
    }

    public async.FutureResult open() {
        opening = SettableFuture.create();
        return async.FutureResult.of(opening);
    }
}
