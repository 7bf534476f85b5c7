// Stand-in for media3's Format.
package a1;

public final class r_2 {
    /** Id. */
    public String a;
    /** Bitrate. */
    public int h = -1;
    /** Width. */
    public int u = -1;
    /** Height. */
    public int v = -1;
    public String language;
}
