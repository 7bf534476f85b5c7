// Stand-in for a shrinker-merged class; kind 14 is media3's FrameworkMediaDrm default provider.
package k1;

public final class d_2 {
    public final int kind;

    public d_2(int kind) {
        this.kind = kind;
    }
}
