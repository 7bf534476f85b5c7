// Stand-in for CameraX's CamcorderProfileHelper (CameraX not served on Maven Central).
package app.webview;

import android.media.CamcorderProfile;

public interface CamcorderBridge {
    CamcorderProfile getCamcorderProfile(int cameraId, int quality);

    boolean hasCamcorderProfile(int cameraId, int quality);
}
