// Stand-in for the transcoder library's at-most resizer (limits the short side, and the long side when given).
package v6;

public final class a_2 {
    public final int a;
    public final int b;

    public a_2(int atMost) {
        this(atMost, Integer.MAX_VALUE);
    }

    public a_2(int atMostMinor, int atMostMajor) {
        this.a = atMostMinor;
        this.b = atMostMajor;
    }

    /** Scales {width, height} down, keeping its aspect ratio, until both sides are within the limits. */
    public int[] getOutputSize(int[] size) {
        int minor = Math.min(size[0], size[1]);
        int major = Math.max(size[0], size[1]);
        if (minor <= a && major <= b) {
            return size;
        }
        float scale = Math.max(minor / (float) a, major / (float) b);
        return new int[] {Math.round(size[0] / scale), Math.round(size[1] / scale)};
    }
}
