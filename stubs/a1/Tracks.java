// Stand-in for media3's Tracks.
package a1;

public final class Tracks {
    /** Groups. */
    public final L4.K_2 a;

    public Tracks(L4.K_2 groups) {
        this.a = groups;
    }
}
