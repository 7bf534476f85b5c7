// Stand-in for camera2 compat's CameraCaptureSessionCompatBaseImpl (a session and its handler wrapper).
package sessionbase;

import android.hardware.camera2.CameraCaptureSession;

import camerabridge.CompatWrapper;

public class CaptureSessionBase {
    public final CameraCaptureSession session;
    public final CompatWrapper handlerWrapper;

    public CaptureSessionBase(CameraCaptureSession session, CompatWrapper handlerWrapper) {
        this.session = session;
        this.handlerWrapper = handlerWrapper;
    }
}
