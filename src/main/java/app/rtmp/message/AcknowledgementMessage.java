/*
 * Carries a single 4-byte int as its body: decode reads it, encode writes it back, and handle
 * answers by sending a new message with the same value on chunk stream 2 at TimeBase.ZERO.
 */
package app.rtmp.message;

import app.stream.RtmpConnection;
import app.stream.TimeBase;

import java.nio.ByteBuffer;

public final class AcknowledgementMessage extends RtmpMessage {
    public int value;
    /**
     * Body length in bytes; it starts at 4 to match the one int, and setLength may overwrite it.
     */
    public int size = 4;

    public AcknowledgementMessage() {
        super((byte) 0x03, null);
    }

    @Override
    public RtmpMessage decode(ByteBuffer buffer) {
        value = buffer.getInt();
        return this;
    }

    @Override
    public RtmpMessage encode(ByteBuffer buffer) {
        buffer.putInt(value);
        return this;
    }

    @Override
    public RtmpMessage handle(RtmpConnection connection) {
        var message = new AcknowledgementMessage();
        message.value = value;
        message.chunkStreamId = 2;
        connection.send(TimeBase.ZERO, message);
        return this;
    }

    @Override public int getLength() { return size; }
    @Override public void setLength(int length) { size = length; }
}
