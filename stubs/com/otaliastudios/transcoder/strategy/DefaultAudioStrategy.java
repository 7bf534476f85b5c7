// Stand-in for the transcoder library's default audio track strategy.
package com.otaliastudios.transcoder.strategy;

public final class DefaultAudioStrategy {
    public Options options;

    /** The audio options: channels, sample rate, bit rate and mime type. */
    public static final class Options {
        public int a;
        public int b;
        public long c;
        public String d;
    }
}
