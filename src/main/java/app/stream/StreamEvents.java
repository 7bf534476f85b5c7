package app.stream;

import app.rtmp.message.RtmpMessage;
import output.ChunkWriter;
import z7.g_2;

/** The audio and video writers of a stream, each made on first use. */
public final class StreamEvents {
    public final MediaRecorderHolder stream;
    public final g_2 writer = new g_2(new TrackFactory(this, 0));
    public final g_2 videoWriter = new g_2(new TrackFactory(this, 1));

    public StreamEvents(MediaRecorderHolder stream) {
        this.stream = stream;
    }

    public void offer(RtmpMessage message) {
        ((ChunkWriter) videoWriter.getValue()).write(message, message.absoluteTime);
    }
}
