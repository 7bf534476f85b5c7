// Stand-in for the transcoder library's default audio resampler.
package com.otaliastudios.transcoder.resample;

public final class DefaultAudioResampler {
}
