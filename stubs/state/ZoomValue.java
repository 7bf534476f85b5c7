// Stand-in for CameraX's ZoomState value (a = zoom ratio).
package state;

public class ZoomValue {
    public float a;

    /** A snapshot of the zoom state holder's ratio. */
    public static ZoomValue c(Object holder) {
        ZoomValue value = new ZoomValue();
        if (holder instanceof ZoomValue) value.a = ((ZoomValue) holder).a;
        return value;
    }
}
