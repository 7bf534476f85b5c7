// Stand-in for CameraX's ImageCapture.ScreenFlashListener.
package I;

public interface i {
    void onCompleted();
}
