// Stand-in for CameraX's zoom implementation (crop region and zoom ratio).
package app.webview;

import android.graphics.Rect;

public class z0_2 {
    public Rect cropSensorRegion = new Rect();
    public float zoomRatio = 1f;

    /** getCropSensorRegion. */
    public Rect b() {
        return cropSensorRegion;
    }

    /** setZoomRatio: applies the ratio and completes at once. */
    public void d(float ratio, concurrent.Completer completer) {
        // Completes at once here, unlike CameraX, which completes after a matching capture result.
        zoomRatio = ratio;
        completer.b(null);
    }
}
