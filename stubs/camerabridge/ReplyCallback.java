// Stand-in for the CameraX Pigeon bridge's reply callback (a void result or an error).
package camerabridge;

public interface ReplyCallback {
    void success(Object result);

    void error(Throwable error);
}
