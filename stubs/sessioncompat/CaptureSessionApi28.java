// Stand-in for camera2 compat's CameraCaptureSessionCompatApi28Impl (no handler needed from API 28).
package sessioncompat;

import android.hardware.camera2.CameraCaptureSession;

import camerabridge.CompatWrapper;
import sessionbase.CaptureSessionBase;

public class CaptureSessionApi28 extends CaptureSessionBase {
    public CaptureSessionApi28(CameraCaptureSession session, CompatWrapper handlerWrapper) {
        super(session, handlerWrapper);
    }
}
