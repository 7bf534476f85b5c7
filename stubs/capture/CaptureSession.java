// Stand-in for CameraX's CaptureSession: its lock, opener and state (CameraX not served on Maven Central).
package capture;

public class CaptureSession {
    public final Object lock = new Object();
    public final SessionOpener opener = new SessionOpener();
    public SessionStates state = SessionStates.UNINITIALIZED;

    public void finishClose() {
        state = SessionStates.RELEASED;
    }
}
