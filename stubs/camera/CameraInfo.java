// Stand-in for CameraX's camera2 camera id holder (CameraX not served on Maven Central).
package camera;

public class CameraInfo {
    public String cameraId;
}
