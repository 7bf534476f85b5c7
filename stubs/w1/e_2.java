// Stand-in for media3's DownloadHelper media preparer (media3 not served on Maven Central).
package w1;

public final class e_2 {
    // one entry per prepared period
    public final Object[] G;

    public e_2(Object[] periods) {
        this.G = periods;
    }
}
