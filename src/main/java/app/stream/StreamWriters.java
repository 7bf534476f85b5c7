/*
 * Creates the audio and video writers lazily, choosing between them with TrackFactory argument 0
 * or 1.
 */
package app.stream;

import app.rtmp.message.RtmpMessage;
import output.FrameWriter;
import kotlin.Lazy;
import kotlin.LazyKt;

/** The audio and video writers of a stream, each made on first use. */
public final class StreamWriters {
    public final RtmpStream stream;
    public final Lazy audioWriter = LazyKt.lazy(new TrackFactory(this, 0));
    public final Lazy videoWriter = LazyKt.lazy(new TrackFactory(this, 1));

    public StreamWriters(RtmpStream stream) {
        this.stream = stream;
    }

    /**
     * offer always uses the video writer, creating it on the first call, and passes along the
     * message's absolute time.
     */
    public void offer(RtmpMessage message) {
        ((FrameWriter) videoWriter.getValue()).write(message, message.absoluteTime);
    }
}
