package app.stream;

/**
 * Pairs a connection with the stream awaiting its createStream reply, keyed by transaction id.
 */
public final class ConnectionStreamPair {
    public final RtmpConnection connection;
    public final RtmpStream stream;

    public ConnectionStreamPair(RtmpConnection rtmpConnection, RtmpStream stream) {
        this.connection = rtmpConnection;
        this.stream = stream;
    }
}
