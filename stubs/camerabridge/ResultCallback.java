// Stand-in for the CameraX Pigeon bridge's result callback (a result or an error).
package camerabridge;

public interface ResultCallback {
    void success(Object result);

    void error(Throwable error);
}
