/*
 * Decodes RTMP messages from their wire bytes, hands them to a real RtmpConnection, then reads
 * back what the connection wrote. wire encodes a message and decodes the bytes into a fresh one,
 * so each test exercises both directions. sent splits the written bytes into bodies and clears the
 * writer for the next check. The tests cover the connect and createStream exchange, protocol and
 * user control messages, data messages, and sequence headers and frames reaching the stream's
 * writers. A stream receives messages only once it is registered under id 1.
 */
package app.rtmp;

import static org.junit.Assert.*;

import app.codec.EcmaArray;
import app.rtmp.message.*;
import app.stream.RtmpStream;
import app.stream.ObjectEncoding;
import app.stream.RtmpConnection;
import app.stream.StreamState;
import java.nio.ByteBuffer;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import output.FrameWriter;

/** Messages from their wire bytes, handled on a connection that writes what it sends. */
@RunWith(RobolectricTestRunner.class)
public class RtmpMessageTest {
    final RtmpConnection connection = new RtmpConnection();
    final RtmpStream stream = new RtmpStream(connection);

    /**
     * Each int keeps its low eight bits, so 0xff gives -1; the buffer comes back flipped, ready to
     * read or compare.
     */
    static ByteBuffer bytes(int... values) {
        ByteBuffer b = ByteBuffer.allocate(values.length);
        for (int v : values) {
            b.put((byte) v);
        }
        return b.flip();
    }

    /** The bodies the connection wrote (one chunk each), checking their type ids. */
    List<ByteBuffer> sent(int... types) {
        // Assumes each body went out behind a 12-byte header, with the type id at index 7 and the
        // length's low two bytes at 5 and 6. Bodies must therefore be shorter than 65,536 bytes.
        ByteBuffer out = ByteBuffer.wrap(connection.writer.toByteArray());
        List<ByteBuffer> bodies = new ArrayList<>();
        for (int type : types) {
            byte[] header = new byte[12];
            out.get(header);
            assertEquals(type, header[7]);
            // The slice starts at the body and stops at its length, and the position then skips
            // past it.
            bodies.add(out.slice().limit(((header[5] & 255) << 8) | (header[6] & 255)));
            out.position(out.position() + bodies.get(bodies.size() - 1).limit());
        }
        // Nothing may be left over, so the expected types must name every message written.
        assertEquals(0, out.remaining());
        // Resetting keeps later calls from seeing these bytes again.
        connection.writer.reset();
        return bodies;
    }

    /** Encodes the message and decodes its wire bytes into received. */
    static <T extends RtmpMessage> T wire(RtmpMessage message, T received, int streamId) {
        // The encoded length sets the buffer size, and the receiving side is told the number of
        // bytes actually written.
        ByteBuffer body = ByteBuffer.allocate(message.getLength());
        message.encode(body);
        received.setLength(body.position());
        received.decode(body.flip());
        // Only the body goes through encode and decode, so the stream id is set by hand.
        received.messageStreamId = streamId;
        return received;
    }

    CommandMessage command(String name, int transaction, Object... arguments) {
        CommandMessage message = new CommandMessage(ObjectEncoding.AMF0);
        message.commandName = name;
        message.transactionId = transaction;
        message.arguments = new ArrayList<>(Arrays.asList(arguments));
        return wire(message, new CommandMessage(ObjectEncoding.AMF0), stream.id);
    }

    @Test
    public void connectSuccessOpensThePublishingStream() {
        // A successful connect reply marks the connection connected, schedules the reset task and
        // raises the outgoing chunk size to 8192.
        connection.receive(command("_result", 1, Map.of("code", "NetConnection.Connect.Success")));
        assertTrue(connection.state.connected);
        assertNotNull(connection.resetTask);
        assertEquals(8192, connection.state.chunkSize);
        // The connection first sends a body carrying the chunk size of 8192, then a createStream
        // command.
        List<ByteBuffer> sent = sent(1, 20);
        assertEquals(8192, sent.get(0).getInt());
        CommandMessage createStream = new CommandMessage(ObjectEncoding.AMF0);
        createStream.setLength(sent.get(1).remaining());
        createStream.decode(sent.get(1));
        assertEquals("createStream", createStream.commandName);
        // createStream is tracked by its transaction id until its reply arrives.
        assertEquals(stream, connection.pendingStreams.get(createStream.transactionId).stream);

        // The reply's 1.0 becomes the stream id: the stream opens and is registered under 1.
        connection.receive(command("_result", createStream.transactionId, 1.0));
        assertEquals(StreamState.OPEN, stream.state);
        assertEquals(stream, connection.streams.get(1));
        connection.receive(command("onStatus", 0, Map.of("code", "NetStream.Publish.Start")));
        assertEquals(StreamState.PUBLISHING, stream.state);
        // A play failure does not move a publishing stream out of PUBLISHING.
        connection.receive(command("onStatus", 0, Map.of("code", "NetStream.Play.Failed")));
        assertEquals(StreamState.PUBLISHING, stream.state);
        connection.close();
    }

    @Test
    public void controlAndDataMessages() {
        SetChunkSizeMessage size = new SetChunkSizeMessage();
        // 0x1000 is 4096.
        connection.receive(size.decode(bytes(0, 0, 0x10, 0)));
        assertEquals(4096, connection.inbound.chunkSize);
        // 0x7fffffff is clamped down to 0xFFFFFF.
        connection.receive(size.decode(bytes(0x7f, 0xff, 0xff, 0xff)));
        assertEquals(0xFFFFFF, connection.inbound.chunkSize);

        connection.receive(new AcknowledgementMessage().decode(bytes(0, 0, 1, 0)));
        // An acknowledgement of 256 and user control event 6 with 42 make the connection write two
        // messages.
        connection.receive(new UserControlMessage(null).decode(bytes(0, 6, 0, 0, 0, 42)));
        List<ByteBuffer> sent = sent(3, 4);
        // The first carries 256, and the second answers with event 7 and the same 42.
        assertEquals(256, sent.get(0).getInt());
        assertEquals(bytes(0, 7, 0, 0, 0, 42), sent.get(1));
        // An unknown event type, 99, fails while decoding.
        assertThrows(NoSuchElementException.class, () -> new UserControlMessage(null).decode(bytes(0, 99, 0, 0, 0, 1)));

        List<Object> codes = new ArrayList<>();
        stream.addEventListener("rtmpStatus", event -> codes.add(((Map) event.data).get("code")));
        // The buffer events carry stream id 1, so the stream has to be registered under it to get
        // them.
        connection.streams.put(1, stream);
        // Events 31 and 32 reach the listener as Buffer.Empty and then Buffer.Flush.
        connection.receive(new UserControlMessage(null).decode(bytes(0, 31, 0, 0, 0, 1)));
        connection.receive(new UserControlMessage(null).decode(bytes(0, 32, 0, 0, 0, 1)));
        assertEquals(List.of("NetStream.Buffer.Empty", "NetStream.Buffer.Flush"), codes);

        DataMessage data = new DataMessage(ObjectEncoding.AMF0);
        data.commandName = "@setDataFrame";
        EcmaArray metadata = new EcmaArray();
        metadata.map.put("width", 1920.0);
        data.arguments.addAll(List.of("onMetaData", metadata));
        // The data message's name and arguments, the ECMA array included, survive encode and
        // decode.
        DataMessage got = wire(data, new DataMessage(ObjectEncoding.AMF0), 1);
        assertEquals("@setDataFrame", got.commandName);
        assertEquals(data.arguments, got.arguments);
    }

    @Test
    public void sequenceHeadersSetTheFormatAndFramesReachTheWriters() {
        connection.streams.put(1, stream);
        AudioMessage audio = new AudioMessage(null);
        audio.soundFormat = 10;
        audio.data = bytes(0x12, 0x10);
        AudioMessage received = wire(audio, new AudioMessage(null), 1);
        // Decoding exposes a 0 byte before the two config bytes. With it, the connection sets the
        // audio/mp4a-latm format, marks audio ready and writes one frame.
        assertEquals(bytes(0, 0x12, 0x10), received.data);
        connection.receive(received);
        assertEquals("audio/mp4a-latm", stream.audioFormat.mimeType);
        assertTrue(stream.audioReady);
        assertEquals(1, ((FrameWriter) stream.writers.audioWriter.getValue()).frames);

        VideoMessage header = new VideoMessage(null);
        header.payload = ByteBuffer.wrap(RtmpCodecTest.AVCC);
        header.codecId = 7;
        // A codec id 7 payload holding the AVCC record sets video/avc and the size taken from that
        // record.
        connection.receive(wire(header, new VideoMessage(null), 1));
        assertEquals("video/avc", stream.videoFormat.mimeType);
        assertEquals(1920, stream.decoderConfig.getVideoSize().getWidth());
        // csd-1 is the record's PPS behind a start code.
        assertEquals(bytes(0, 0, 0, 1, 0x68, 0xee, 0x3c, 0x80), stream.videoFormat.getOption("csd-1"));

        VideoMessage frame = new VideoMessage(null);
        frame.codecId = 7;
        frame.packetType = 1;
        // Two units, each behind a four-byte start code.
        frame.payload = bytes(0, 0, 0, 1, 0x41, 0x9a, 0, 0, 0, 1, 0x41, 0x9b, 0x02);
        VideoMessage got = wire(frame, new VideoMessage(null), 1);
        // On the wire each start code becomes its unit's length: 2 for 41 9a and 3 for 41 9b 02.
        assertEquals(bytes(0, 0, 0, 2, 0x41, 0x9a, 0, 0, 0, 3, 0x41, 0x9b, 0x02), got.payload);
        got.handle(connection);
        // Handling turns the lengths back into start codes, matching the payload that was sent.
        assertEquals(frame.payload, got.payload);
        // After the header and this frame, both counters read 2.
        assertEquals(2, ((FrameWriter) stream.writers.videoWriter.getValue()).frames);
        assertEquals(2, stream.frameCount.get());
    }
}
