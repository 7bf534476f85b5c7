/*
 * Keeps one mutable holder reference, which can be replaced after construction.
 */
package capture;

/** A camera video source; its holder owns the opened device. */
public class CameraSession {
    public CameraHolder holder;

    public CameraSession(CameraHolder holder) {
        this.holder = holder;
    }
}
