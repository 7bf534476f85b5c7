// Stand-in for CameraX's ZoomStateImpl.
package app.webview;

public class A0_2 extends state.ZoomValue {
    /** setZoomRatio. */
    public void c(float ratio) {
        a = ratio;
    }
}
