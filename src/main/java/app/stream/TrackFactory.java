package app.stream;

import app.function.Initializer;
import output.ChunkWriter;

/**
 * Type 0 yields an "audio" writer; any other type yields a "video" writer. Each call creates a new
 * writer owned by owner.
 */
public final class TrackFactory implements Initializer {
    public final int type;
    public final StreamEvents owner;

    public TrackFactory(StreamEvents streamEvents, int type) {
        this.type = type;
        this.owner = streamEvents;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            default: {
                ChunkWriter writer = new ChunkWriter("video");
                writer.owner = this.owner;
                return writer;
            }
            case 0: 
        }
        ChunkWriter writer = new ChunkWriter("audio");
        writer.owner = this.owner;
        return writer;
    }
}
