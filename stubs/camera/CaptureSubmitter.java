// Stand-in for CameraX's still-capture request submitter.
package camera;

public interface CaptureSubmitter {
    void submit(Object callback);
}
