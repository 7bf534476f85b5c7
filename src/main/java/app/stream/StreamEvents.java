package app.stream;

import app.rtmp.message.RtmpMessage;
import output.ChunkWriter;
import kotlin.Lazy;
import kotlin.LazyKt;

/** The audio and video writers of a stream, each made on first use. */
public final class StreamEvents {
    public final RtmpStream stream;
    public final Lazy writer = LazyKt.lazy(new TrackFactory(this, 0));
    public final Lazy videoWriter = LazyKt.lazy(new TrackFactory(this, 1));

    public StreamEvents(RtmpStream stream) {
        this.stream = stream;
    }

    public void offer(RtmpMessage message) {
        ((ChunkWriter) videoWriter.getValue()).write(message, message.absoluteTime);
    }
}
