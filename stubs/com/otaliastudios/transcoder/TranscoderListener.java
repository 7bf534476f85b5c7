// Stand-in for the transcoder library's listener interface (called on the options' handler).
package com.otaliastudios.transcoder;

public interface TranscoderListener {
    void onTranscodeProgress(double progress);

    void onTranscodeCompleted(int successCode);

    void onTranscodeCanceled();

    void onTranscodeFailed(Throwable exception);
}
