// Stand-in for a CameraX video-encoder future callback that a shrinker merged (kind picks the role);
// only the camera library reaches it.
package A;

public final class h_2 implements H.c_2 {
    public final int x;
    public final Object y;

    public h_2(int kind, Object target) {
        this.x = kind;
        this.y = target;
    }

    /**
     * Both callbacks are empty in this stub, so the future's success and failure are dropped.
     */
    @Override
    public void a(Object value) {
    }

    @Override
    public void e(Throwable t) {
    }
}
