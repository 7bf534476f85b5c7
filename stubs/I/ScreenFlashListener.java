// Stand-in for CameraX's ImageCapture.ScreenFlashListener.
package I;

public interface ScreenFlashListener {
    void onCompleted();
}
