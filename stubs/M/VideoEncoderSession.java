// Stand-in for CameraX's VideoEncoderSession.
package M;

public class VideoEncoderSession {
    public boolean terminated;

    public void terminateNow() {
        terminated = true;
    }
}
