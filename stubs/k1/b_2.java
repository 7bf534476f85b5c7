// Stand-in for a shrinker-merged lambda class; kind 25 is the DRM session manager provider that
// returns the Widevine source's session manager.
package k1;

public final class b_2 {
    public final int kind;
    public final Object target;

    public b_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
