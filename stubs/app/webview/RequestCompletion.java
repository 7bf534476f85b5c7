// Stand-in for CameraX camera2's request-complete listener.
package app.webview;

import concurrent.Completer;

public class RequestCompletion {
    public Completer completer;
}
