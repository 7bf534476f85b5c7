// Stand-in for the transcoder library's trimming data source (cuts trimStartUs from the start and trimEndUs from the end).
package x6;

public final class d_2 {
    public final e_2 a;
    public final long b;
    public final long c;

    public d_2(e_2 source, long trimStartUs, long trimEndUs) {
        if (trimStartUs < 0 || trimEndUs < 0) {
            throw new IllegalArgumentException("Trim values cannot be negative.");
        }
        this.a = source;
        this.b = trimStartUs;
        this.c = trimEndUs;
    }

    /** Duration in microseconds after trimming. */
    public final long c() {
        return a.c() - b - c;
    }
}
