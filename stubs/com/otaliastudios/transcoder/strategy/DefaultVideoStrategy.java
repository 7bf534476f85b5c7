// Stand-in for the transcoder library's default video track strategy.
package com.otaliastudios.transcoder.strategy;

import com.otaliastudios.transcoder.resize.MultiResizer;

public final class DefaultVideoStrategy {
    public final Builder options;

    public DefaultVideoStrategy(Builder options) {
        this.options = options;
    }

    /** The video options: resizers, bit rate, frame rate, key frame interval and mime type. */
    public static final class Builder {
        public MultiResizer a;
        public long b;
        public int c;
        public float d;
        public String e;
    }
}
