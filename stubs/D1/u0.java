// Stand-in for media3's TrackGroupArray (media3 not served on Maven Central).
package D1;

public final class u0 {
    public final int a;
    private final a1.k0_2[] groups;

    public u0(a1.k0_2... groups) {
        this.a = groups.length;
        this.groups = groups;
    }

    public a1.k0_2 a(int index) {
        return groups[index];
    }
}
