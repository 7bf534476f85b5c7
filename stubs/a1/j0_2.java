// Stand-in for media3's Timeline: one window per entry of durations (microseconds).
package a1;

public final class j0_2 {
    public final long[] windowDurationsUs;

    public j0_2(long... windowDurationsUs) {
        this.windowDurationsUs = windowDurationsUs;
    }

    /** getWindowCount. */
    public int o() {
        return windowDurationsUs.length;
    }

    /** getWindow. */
    public i0_2 m(int index, i0_2 window, long defaultPositionProjectionUs) {
        // Fills only the duration, ignoring the projection argument, unlike media3.
        window.m = windowDurationsUs[index];
        return window;
    }
}
