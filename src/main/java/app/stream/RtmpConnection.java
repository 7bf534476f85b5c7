/*
 * Turns outgoing messages into RTMP chunks in writer and lets received messages act on the
 * connection. sendMessage is synchronized so the chunks of concurrent sends never interleave. The
 * streams and pendingStreams maps are shared with CommandMessage, which fills the first and
 * consumes the second.
 */
package app.stream;

import app.event.EventDispatcher;
import app.rtmp.message.RtmpMessage;

import java.io.ByteArrayOutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.Map;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One RTMP connection: its streams by message stream id, the commands waiting for a reply, and
 * the chunked bytes it has written (in writer).
 */
public class RtmpConnection extends EventDispatcher {
    /**
     * state holds the chunk size used for sending and the connected flag; inbound is kept for the
     * other direction.
     */
    public final ChunkState state = new ChunkState();
    public final ChunkState inbound = new ChunkState();
    public final ObjectEncoding encoding = ObjectEncoding.AMF0;
    public final PacketBuffers buffers = new PacketBuffers();
    public final MessagePools pools = new MessagePools();
    public final Map<Integer, RtmpStream> streams = new ConcurrentHashMap<>();
    /**
     * Keyed by transaction id; the handler of a reply removes its entry.
     */
    public final HashMap<Integer, ConnectionStreamPair> pendingStreams = new HashMap<>();
    public final ByteArrayOutputStream writer = new ByteArrayOutputStream();
    public int transactionCounter;
    public TimerTask resetTask;

    public RtmpConnection() {
        // 1537 bytes fit the one-byte version plus the 1536-byte handshake block.
        buffers.handshakeBuffer = ByteBuffer.allocate(1537);
        addEventListener("rtmpStatus", new ConnectionStatusHandler(this, this));
    }

    public final void send(TimeBase timeBase, RtmpMessage message) {
        sendMessage(timeBase, message);
    }

    /** Encodes the message and writes it as chunks of state.chunkSize bytes (a type 0 header first). */
    public synchronized void sendMessage(TimeBase timeBase, RtmpMessage message) {
        message.timeBase = timeBase;
        ByteBuffer body = ByteBuffer.allocate(message.getLength());
        message.encode(body);
        ((Buffer) body).flip();
        int length = body.remaining();
        // Only the low six bits fit a one-byte basic header, so ids above 63 are masked.
        int chunkStream = message.chunkStreamId & 0x3f;
        // The 24-bit timestamp field caps the time at 0xFFFFFF.
        int time = Math.min(message.absoluteTime, 0xFFFFFF);
        int messageStream = message.messageStreamId;
        ByteBuffer header = ByteBuffer.allocate(12);
        header.put((byte) chunkStream);
        header.put((byte) (time >> 16)).put((byte) (time >> 8)).put((byte) time);
        header.put((byte) (length >> 16)).put((byte) (length >> 8)).put((byte) length);
        header.put(message.typeId);
        // The message stream id is little-endian, unlike the big-endian fields before it.
        header.order(ByteOrder.LITTLE_ENDIAN).putInt(messageStream);
        writer.write(header.array(), 0, 12);
        byte[] bytes = new byte[length];
        body.get(bytes);
        // A zero chunk size would stop the loop from advancing, so at least 1 is used.
        int chunkSize = Math.max(1, state.chunkSize);
        // Example: 300 body bytes with chunk size 128 become chunks of 128, 128 and 44 bytes, and
        // the last two are each preceded by a type 3 byte such as 0xC3 for chunk stream 3.
        for (int offset = 0; offset < length; offset += chunkSize) {
            if (offset > 0) {
                // Continuation chunks carry only a type 3 basic header.
                writer.write(0xC0 | chunkStream);
            }
            writer.write(bytes, offset, Math.min(chunkSize, length - offset));
        }
        // The message is recycled once written, so callers must not use it after sending.
        message.recycle();
    }

    /** Handles one received message and gives it back to its pool. */
    public void receive(RtmpMessage message) {
        message.handle(this);
        message.recycle();
    }

    public void close() {
        TimerTask task = resetTask;
        if (task != null) {
            task.cancel();
        }
        resetTask = null;
        state.connected = false;
        dispatchEvent(null, "close");
    }
}
