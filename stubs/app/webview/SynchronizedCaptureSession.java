// Stand-in for CameraX's SynchronizedCaptureSessionBaseImpl.
package app.webview;

public class SynchronizedCaptureSession {
}
