/*
 * Tracks one stream's state, id and media settings. CommandMessage sets the id and moves the
 * stream to OPEN, and dispose unregisters it from the connection.
 */
package app.stream;

import app.event.EventDispatcher;
import codec.config.DecoderConfigurationRecord;
import media.CodecSettings;

import java.util.concurrent.atomic.AtomicInteger;

/** One RTMP stream on a connection: its state, codecs, timestamps and frame counter. */
public class RtmpStream extends EventDispatcher {
    public final RtmpConnection connection;
    public final StreamWriters writers = new StreamWriters(this);
    public final AtomicInteger frameCount = new AtomicInteger();
    public final CodecSettings audioFormat = new CodecSettings();
    public final CodecSettings videoFormat = new CodecSettings();
    public DecoderConfigurationRecord decoderConfig;
    public StreamState state = StreamState.INITIALIZED;
    public int id;
    public boolean audioReady;
    public int lastAudioTimestamp;
    public int lastTimestamp;

    public RtmpStream(RtmpConnection connection) {
        this.connection = connection;
        // One handler listens on both the connection and the stream, so status events dispatched
        // on either one reach it.
        ConnectionStatusHandler handler = new ConnectionStatusHandler(this, this);
        connection.addEventListener("rtmpStatus", handler);
        addEventListener("rtmpStatus", handler);
    }

    public final CodecSettings getAudioFormat() {
        return audioFormat;
    }

    public void setState(StreamState state) {
        this.state = state;
    }

    /** Keeps the record and writes its csd buffers into the video codec settings. */
    public void setDecoderConfig(DecoderConfigurationRecord config) {
        decoderConfig = config;
        // The record fills videoFormat first, and commit then runs on the finished settings.
        config.configure(videoFormat);
        videoFormat.commit();
    }

    public void dispose() {
        // The stream leaves the connection's map first, so CommandMessage no longer routes
        // onStatus to it.
        connection.streams.remove(id);
        state = StreamState.CLOSED;
    }
}
