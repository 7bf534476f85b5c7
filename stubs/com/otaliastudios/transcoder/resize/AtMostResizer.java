// Stand-in for the transcoder library's at-most resizer (limits the short side, and the long side when given).
package com.otaliastudios.transcoder.resize;

public final class AtMostResizer {
    public final int atMostMinor;
    public final int atMostMajor;

    public AtMostResizer(int atMost) {
        this(atMost, Integer.MAX_VALUE);
    }

    public AtMostResizer(int atMostMinor, int atMostMajor) {
        this.atMostMinor = atMostMinor;
        this.atMostMajor = atMostMajor;
    }

    /** Scales {width, height} down, keeping its aspect ratio, until both sides are within the limits. */
    public int[] getOutputSize(int[] size) {
        int minor = Math.min(size[0], size[1]);
        int major = Math.max(size[0], size[1]);
        if (minor <= atMostMinor && major <= atMostMajor) {
            return size;
        }
        float scale = Math.max(minor / (float) atMostMinor, major / (float) atMostMajor);
        return new int[] {Math.round(size[0] / scale), Math.round(size[1] / scale)};
    }
}
