// Stand-in for media3's TrackGroup.
package a1;

import java.util.Arrays;

public final class k0_2 {
    /** Length. */
    public final int a;
    /** Id. */
    public final String b;
    /** Track type. */
    public final int c;
    /** Formats. */
    public final r_2[] d;

    public k0_2(String id, int type, r_2... formats) {
        // No non-empty check on formats, which media3 enforces.
        this.a = formats.length;
        this.b = id;
        this.c = type;
        this.d = formats;
    }

    @Override
    public String toString() {
        return "TrackGroup(" + b + ", type " + c + ", " + Arrays.toString(d) + ")";
    }
}
