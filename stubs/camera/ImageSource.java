// Stand-in for CameraX's ImageReaderProxy.
package camera;

public interface ImageSource {
    Object acquireLatestImage();
}
