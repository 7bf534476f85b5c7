// Stand-in for a library surface size listener (library not served on Maven Central).
package display;

public interface SurfaceListener {
    void onSizeChanged(int first, int second, int third, boolean flag);

    void onBoundsChanged(int first, int second, int third, int fourth);
}
