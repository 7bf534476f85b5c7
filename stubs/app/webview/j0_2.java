// Stand-in for CameraX's focus-metering capture result listener.
package app.webview;

/**
 * Unlike the CameraX listener, this one checks no capture result.
 */
public class j0_2 {
    public final FocusController controller;
    public final boolean isAfModeAuto;
    public final long sessionUpdateId;

    public j0_2(FocusController controller, boolean isAfModeAuto, long sessionUpdateId) {
        this.controller = controller;
        this.isAfModeAuto = isAfModeAuto;
        this.sessionUpdateId = sessionUpdateId;
    }
}
