// Stand-in for the transcoder library's trimming data source.
package x6;

public final class d_2 {
    public final e_2 a;
    public final long b;
    public final long c;

    public d_2(e_2 source, long trimStartUs, long trimEndUs) {
        this.a = source;
        this.b = trimStartUs;
        this.c = trimEndUs;
    }
}
