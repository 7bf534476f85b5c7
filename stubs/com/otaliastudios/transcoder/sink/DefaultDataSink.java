// Stand-in for the transcoder library's default data sink (an MP4 file at a path).
package com.otaliastudios.transcoder.sink;

public final class DefaultDataSink {
    public final String outputPath;

    public DefaultDataSink(String outputPath) {
        this.outputPath = outputPath;
    }
}
