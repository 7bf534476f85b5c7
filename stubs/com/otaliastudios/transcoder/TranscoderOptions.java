// Stand-in for the transcoder library's transcoder options.
package com.otaliastudios.transcoder;

import android.os.Handler;

import com.otaliastudios.transcoder.resample.DefaultAudioResampler;
import com.otaliastudios.transcoder.sink.DefaultDataSink;
import com.otaliastudios.transcoder.strategy.DefaultAudioStrategy;
import com.otaliastudios.transcoder.strategy.DefaultVideoStrategy;

import java.util.List;

/**
 * Every field is public and starts null, while the library's options are filled in through its
 * Builder.
 */
public final class TranscoderOptions {
    public DefaultDataSink dataSink;
    public List audioDataSources;
    public List videoDataSources;
    public DefaultAudioStrategy audioTrackStrategy;
    public DefaultVideoStrategy videoTrackStrategy;
    public B4.e_2 validator;
    public DefaultAudioResampler audioResampler;
    public p7.c_2 h;
    public p7.c_2 i;
    public TranscoderListener listener;
    public Handler listenerHandler;
}
