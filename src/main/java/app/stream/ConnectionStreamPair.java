package app.stream;

/**
 * Links a connection to the stream waiting for its createStream reply.
 */
public final class ConnectionStreamPair {
    public final RtmpConnection connection;
    public final MediaRecorderHolder stream;

    public ConnectionStreamPair(RtmpConnection rtmpConnection, MediaRecorderHolder mediaRecorderHolder) {
        this.connection = rtmpConnection;
        this.stream = mediaRecorderHolder;
    }
}
