// Stand-in for CameraX camera2's AePreCaptureTask and the camera controls it reaches.
package app.webview;

import concurrent.Completer;

public class AePreCaptureTask {
    public static class Exposure {
        /**
         * Empty here, so the completer never completes, unlike CameraX, which triggers an AE
         * precapture.
         */
        public void triggerPrecapture(Completer completer) {
        }
    }

    public static class Camera {
        public Exposure exposure = new Exposure();
        public Runnable postCapture = () -> { };
    }

    public static class State {
        public boolean precaptureTriggered;
    }

    public Camera camera = new Camera();
    public State state = new State();
}
