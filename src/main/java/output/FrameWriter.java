/*
 * Each write adds delta to presentationTime and counts one more frame; the message itself is never
 * read. When owner is set and type is "video", the owning stream's shared frameCount is also
 * incremented atomically.
 */
package output;

import app.rtmp.message.RtmpMessage;
import app.stream.StreamWriters;

/** Takes the audio or video frames of a stream in order and keeps their running time. */
public final class FrameWriter {
    public final String type;
    public StreamWriters owner;
    public long presentationTime;
    public int frames;

    public FrameWriter(String type) {
        this.type = type;
    }

    /** delta is the time since the previous frame; 0 for a sequence header. */
    public void write(RtmpMessage message, int delta) {
        // Example: deltas 0, 33 and 33 leave presentationTime at 66 and frames at 3.
        presentationTime += delta;
        frames++;
        if (owner != null && "video".equals(type)) {
            owner.stream.frameCount.incrementAndGet();
        }
    }
}
