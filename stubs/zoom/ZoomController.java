// Stand-in for CameraX's ZoomControl (camera = the executor of its camera control).
package zoom;

public class ZoomController {
    public Object camera;
    /** Active flag, zoom state holder (d), camera control (b) and zoom implementation (f). */
    public boolean a;
    public Object d;
    public Object b;
    public Object f;
    public state.ZoomValue current;

    /** Publishes a new zoom state. */
    public void f(state.ZoomValue value) {
        current = value;
    }
}
