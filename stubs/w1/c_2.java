// Stand-in for media3's Download (media3 not served on Maven Central).
package w1;

public final class c_2 {
    // request, state (0 queued, 1 stopped, 2 downloading, 3 completed, 4 failed, 5 removing),
    // stop reason, progress shared by all snapshots of one download
    public final p_2 a;
    public final int b;
    public final int f;
    public final m_2 h;

    public c_2(p_2 request, int state, int stopReason, m_2 progress) {
        this.a = request;
        this.b = state;
        this.f = stopReason;
        this.h = progress;
    }
}
