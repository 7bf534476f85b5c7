// Stand-in for CameraX's capture callback that completes a future.
package app.webview;

import concurrent.Completer;

public class CaptureCallbackAdapter {
    public final int kind;
    public final Completer completer;

    public CaptureCallbackAdapter(int kind, Completer completer) {
        this.kind = kind;
        this.completer = completer;
    }
}
