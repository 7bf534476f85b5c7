// Stand-in for CameraX's ImageReaderProxy.OnImageAvailableListener.
package camera;

public interface ImageAvailableListener {
    void onImageAvailable(ImageSource source);
}
