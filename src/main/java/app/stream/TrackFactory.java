/*
 * Supplies a FrameWriter on demand, named "audio" for type 0 and "video" otherwise, with each
 * writer's owner set to the given StreamWriters.
 */
package app.stream;

import app.function.Initializer;
import output.FrameWriter;

public final class TrackFactory implements Initializer {
    public final int type;
    public final StreamWriters owner;

    public TrackFactory(StreamWriters writers, int type) {
        this.type = type;
        this.owner = writers;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            // Every type except 0, not only 1, yields a video writer.
            default: {
                FrameWriter writer = new FrameWriter("video");
                writer.owner = this.owner;
                return writer;
            }
            case 0: 
        }
        FrameWriter writer = new FrameWriter("audio");
        writer.owner = this.owner;
        return writer;
    }
}
