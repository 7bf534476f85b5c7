/*
 * Reads and writes an AMF0 command body through ValueCodec and applies received commands to the
 * connection. decode relies on length being set to the body size beforehand. handle consumes the
 * connection's pendingStreams entry for a reply's transaction id and updates its streams map.
 */
package app.rtmp.message;

import app.codec.ValueCodec;
import app.stream.ConnectionStreamPair;
import app.stream.RtmpStream;
import app.stream.ObjectEncoding;
import app.stream.RtmpConnection;
import app.stream.StreamState;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/** An AMF0 command: name, transaction id, command object and arguments. */
public final class CommandMessage extends RtmpMessage {
    public String commandName;
    public int transactionId;
    public Object commandObject;
    public List arguments = new ArrayList();
    /**
     * This is both decode's byte bound and, in RtmpConnection.sendMessage, the capacity of the
     * encode buffer; it stays 2048 until setLength changes it.
     */
    public int length = 2048;

    public CommandMessage(ObjectEncoding objectEncoding) {
        super((byte) 20, null);
    }

    @Override
    public RtmpMessage decode(ByteBuffer buffer) {
        // The arguments end length bytes past the start; for example, position 10 and length 50
        // stop reading at 60.
        int end = buffer.position() + length;
        ValueCodec codec = new ValueCodec(buffer);
        commandName = codec.readStringValue();
        // Any Number type is accepted and narrowed to int.
        transactionId = ((Number) codec.readValue()).intValue();
        commandObject = codec.readValue();
        arguments = new ArrayList();
        // The bound is checked only between values, so the last value is read whole even if it
        // runs past end.
        while (buffer.position() < end) {
            arguments.add(codec.readValue());
        }
        return this;
    }

    @Override
    public RtmpMessage encode(ByteBuffer buffer) {
        ValueCodec codec = new ValueCodec(buffer);
        codec.writeString(commandName);
        // AMF0 numbers are doubles, so the id is widened before it is written.
        codec.writeValue((double) transactionId);
        codec.writeValue(commandObject);
        for (Object argument : arguments) {
            codec.writeValue(argument);
        }
        return this;
    }

    /**
     * A reply to connect passes its status to the connection, a reply to createStream opens the
     * waiting stream under the returned id, and onStatus goes to its stream.
     */
    @Override
    public RtmpMessage handle(RtmpConnection connection) {
        Object first = arguments.isEmpty() ? null : arguments.get(0);
        if ("_result".equals(commandName) || "_error".equals(commandName)) {
            // remove makes each transaction id match at most once; when there is no pending entry,
            // the reply concerns the connection itself.
            ConnectionStreamPair pair = connection.pendingStreams.remove(transactionId);
            if (pair == null) {
                connection.state.connected = "_result".equals(commandName);
                connection.dispatchEvent(first, "rtmpStatus");
            } else if (first instanceof Number) {
                RtmpStream stream = pair.stream;
                stream.id = ((Number) first).intValue();
                connection.streams.put(stream.id, stream);
                stream.setState(StreamState.OPEN);
            }
        } else if ("onStatus".equals(commandName)) {
            // An unknown stream id falls back to the connection, so the status is never dropped.
            RtmpStream stream = connection.streams.get(messageStreamId);
            if (stream != null) {
                stream.dispatchEvent(first, "rtmpStatus");
            } else {
                connection.dispatchEvent(first, "rtmpStatus");
            }
        }
        return this;
    }

    @Override
    public int getLength() {
        return length;
    }

    @Override
    public void setLength(int length) {
        this.length = length;
    }
}
