// Stand-in for CameraX camera2's post-capture step.
package app.webview;

public class PostCaptureTask {
    public AePreCaptureTask.Camera camera = new AePreCaptureTask.Camera();
}
