// Stand-in for CameraX's Camera2CapturePipeline screen-flash task state (camera = its camera control).
package app.webview;

public class CameraSession {
    public Object camera;
    /** The screen flash the pre-capture step applies. */
    public I.ScreenFlash d;
}
