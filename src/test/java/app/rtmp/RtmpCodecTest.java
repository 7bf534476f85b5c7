/*
 * Checks the codecs the RTMP code relies on, using bytes the test builds itself. bits and ue
 * assemble H.264 and HEVC bitstreams from readable text, and join concatenates byte arrays. The
 * SPS and AVCC constants are shared with RtmpMessageTest. amf0 round-trips a value through
 * ValueCodec and checks its leading marker. The other tests parse decoder configuration records,
 * feed an HEVC sequence header through a VideoMessage into a stream, and check the auth query, the
 * handshake buffer and the message pool.
 */
package app.rtmp;

import static org.junit.Assert.*;

import android.media.MediaFormat;
import android.util.Size;
import app.codec.*;
import app.crypto.Digests;
import app.rtmp.message.AudioMessage;
import app.rtmp.message.VideoMessage;
import app.stream.*;
import codec.config.*;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.*;
import java.util.regex.*;
import media.CodecSettings;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodecList;
import util.ObjectPool;

/** AMF0 values, decoder configuration records, the auth query, the handshake packet and the message pool. */
@RunWith(RobolectricTestRunner.class)
public class RtmpCodecTest {
    /** Bits most significant first (spaces ignored), zero padded; ue(v) gives Exp-Golomb bits. */
    static byte[] bits(String text) {
        // Example: "1 01" becomes the single byte 1010_0000, 0xA0. The array holds ceil(length /
        // 8) bytes, so a trailing partial byte is zero padded.
        String s = text.replace(" ", "");
        byte[] out = new byte[(s.length() + 7) / 8];
        for (int i = 0; i < s.length(); i++) {
            // Each character must be 0 or 1 and lands at bit 7 - i % 8 of byte i / 8, most
            // significant first.
            out[i / 8] |= (s.charAt(i) - '0') << (7 - i % 8);
        }
        return out;
    }

    static String ue(int value) {
        // Unsigned Exp-Golomb: value + 1 in binary, preceded by one fewer zeros than it has bits;
        // ue(0) = 1, ue(1) = 010, ue(4) = 00101.
        String b = Integer.toBinaryString(value + 1);
        return "0".repeat(b.length() - 1) + b;
    }

    static byte[] join(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Arrays.stream(parts).forEach(out::writeBytes);
        return out.toByteArray();
    }

    /** High profile SPS: 120x68 macroblocks, frame_mbs_only, bottom crop 4: 1920x1080. */
    static final byte[] SPS = join(new byte[] {0x67, 100, 0, 40}, bits(ue(0) + ue(1) + "1 1 0 0 1 1" + ue(2) + ue(4)
            + "0" + ue(119) + ue(67) + "1 1 1 1 1 1" + ue(4) + "0 1"));
    /**
     * The SPS length is a two-byte field whose low byte is SPS.length cast to a byte, so the SPS
     * must stay under 128 bytes; one four-byte PPS follows.
     */
    static final byte[] AVCC = join(new byte[] {1, 100, 0, 40, -1, -31, 0, (byte) SPS.length}, SPS,
            new byte[] {1, 0, 4, 0x68, -18, 0x3c, -128});

    static Object amf0(Object value, int marker) {
        // 50,000 bytes leaves room for the 40,000-character string.
        ByteBuffer buffer = ByteBuffer.allocate(50_000);
        new ValueCodec(buffer).writeValue(value);
        // The first written byte must be the expected marker, and reading back must consume
        // exactly what was written.
        assertEquals(marker, buffer.flip().get(0));
        Object read = new ValueCodec(buffer).readValue();
        assertEquals(0, buffer.remaining());
        return read;
    }

    @Test
    public void amf0ValuesReadBackAsWritten() {
        assertEquals(1.5, amf0(1.5, 0));
        assertEquals(true, amf0(true, 1));
        // The 40,000-character string is expected under marker 12.
        assertEquals("x".repeat(40_000), amf0("x".repeat(40_000), 12));
        // Numbers come back as doubles: 7 reads as 7.0, and a long 5 and a float 1.5 come back as
        // 5.0 and 1.5.
        assertEquals(Map.of("app", "live", "n", 7.0), amf0(Map.of("app", "live", "n", 7), 3));
        assertEquals(Map.of("t", 5.0, "f", 1.5), amf0(Map.of("t", 5L, "f", 1.5f), 3));
        EcmaArray array = new EcmaArray();
        array.map.put("0", "a");
        array.map.put("duration", 0.0);
        assertEquals(array, amf0(array, 8));
        assertEquals(Arrays.asList("b", null), amf0(Arrays.asList("b", null), 10));
        assertEquals(new Date(1_700_000_000_000L), amf0(new Date(1_700_000_000_000L), 11));
        assertSame(Undefined.INSTANCE, amf0(Undefined.INSTANCE, 6));
        assertEquals(new XmlDocument("<a/>"), amf0(new XmlDocument("<a/>"), 15));
        // Reading any of these markers throws UnsupportedOperationException; each buffer holds
        // only the marker byte.
        for (int marker : new int[] {4, 7, 9, 13, 14, 16, 17}) {
            assertThrows(UnsupportedOperationException.class, () -> new ValueCodec(ByteBuffer.wrap(new byte[] {(byte) marker})).readValue());
        }
    }

    @Test
    public void avcRecordSizesConfiguresAndWritesBack() {
        AvcDecoderConfigurationRecord record = ConfigParser.parseAvcConfig(ByteBuffer.wrap(AVCC));
        // From the SPS: 120 x 16 = 1920 wide and 68 x 16 = 1088 high, less a bottom crop of 4
        // two-line units (8 lines), giving 1080.
        assertEquals(new Size(1920, 1080), record.getVideoSize());
        CodecSettings settings = new CodecSettings();
        record.configure(settings);
        record.configure(settings);
        // Configuring twice still leaves two options, so a second call replaces them rather than
        // adding more.
        assertEquals(2, settings.options.size());
        // csd-0 is the SPS behind a four-byte start code, and toBuffer gives back the exact record
        // bytes.
        assertEquals(ByteBuffer.wrap(join(new byte[] {0, 0, 0, 1}, SPS)), settings.getOption("csd-0"));
        assertEquals(ByteBuffer.wrap(AVCC), record.toBuffer());

        // Scaling lists (the first: deltas +1 and -9, reaching scale 0) and pic_order_cnt_type 1
        // (two offsets, a cycle of two) before 80x45 macroblocks: 1280x720. Two PPS.
        byte[] sps = join(new byte[] {0x67, 100, 0, 31}, bits(ue(0) + ue(1) + "1 1 0 1" + "1" + ue(1) + ue(18) + "0000000"
                + ue(0) + ue(1) + "0" + ue(2) + ue(1) + ue(2) + ue(1) + ue(3) + ue(4) + "0" + ue(79) + ue(44) + "1 1 0 0 1"));
        byte[] avcc = join(new byte[] {1, 100, 0, 31, -1, -31, 0, (byte) sps.length}, sps,
                new byte[] {2, 0, 4, 0x68, -18, 0x3c, -128, 0, 4, 0x68, -17, 0x3c, -128});
        record = ConfigParser.parseAvcConfig(ByteBuffer.wrap(avcc));
        // 80 x 16 = 1280 and 45 x 16 = 720, with no crop.
        assertEquals(new Size(1280, 720), record.getVideoSize());
        // The encoded length equals the input length, both PPS entries included.
        assertEquals(avcc.length, record.getEncodedLength());
    }

    static final byte[] HEVC_SPS = join(new byte[] {0x42, 1, 1, 1, 0x60, 0, 0, 0, -112, 0, 0, 0, 0, 0, 93},
            bits("1" + ue(1) + ue(1920) + ue(1088) + "1 1 1 1" + ue(4) + "1"));

    @Test
    public void hevcRecordFromTheVideoSequenceHeader() {
        // Registers a video/hevc codec of 1920x1080 with the shadow codec list before the header
        // is handled.
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("hevc").setCapabilities(
                MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setColorFormats(new int[] {21})
                        .setMediaFormat(MediaFormat.createVideoFormat("video/hevc", 1920, 1080)).build()).build());
        ByteArrayOutputStream hvcC = new ByteArrayOutputStream();
        hvcC.writeBytes(new byte[] {1, 1, 0x60, 0, 0, 0, -112, 0, 0, 0, 0, 0, 93, -16, 0, -4, -3, -8, -8, 0, 0, 15, 3});
        for (byte[] unit : new byte[][] {{0x40, 1, 12, 1}, HEVC_SPS, {0x44, 1, -63, 0x72}}) {
            // Each array holds one unit: the unit's first byte shifted right by one, a count of 1
            // and the unit length, each as two bytes, then the unit itself.
            hvcC.writeBytes(new byte[] {(byte) (unit[0] >> 1), 0, 1, 0, (byte) unit.length});
            hvcC.writeBytes(unit);
        }
        RtmpConnection connection = new RtmpConnection();
        RtmpStream stream = new RtmpStream(connection);
        connection.streams.put(1, stream);
        VideoMessage header = new VideoMessage(null);
        // The body is one flag byte, the four-byte hvc1 tag and the record, hence size + 5.
        header.setLength(hvcC.size() + 5);
        // Stream id 1 matches the key the stream was put under, so handling reaches this stream.
        header.messageStreamId = 1;
        header.decode(ByteBuffer.wrap(join(new byte[] {-112}, "hvc1".getBytes(), hvcC.toByteArray()))).handle(connection);

        DecoderConfigurationRecord record = stream.decoderConfig;
        assertEquals(new Size(1920, 1080), record.getVideoSize());
        assertEquals("video/hevc", stream.videoFormat.mimeType);
        // csd-0 holds the three units, each behind a four-byte start code: 4 + 4, 4 + SPS length,
        // and 4 + 4.
        assertEquals(8 + 4 + HEVC_SPS.length + 8, ((ByteBuffer) stream.videoFormat.getOption("csd-0")).remaining());
        // The stream keeps a record that writes the hvcC bytes back unchanged.
        assertEquals(ByteBuffer.wrap(hvcC.toByteArray()), record.toBuffer());
    }

    @Test
    public void authHandshakeAndPool() {
        // Expected query: an optional URL-encoded opaque part, an eight-digit lowercase hex
        // challenge chosen by the code, then the response.
        Pattern query = Pattern.compile("(&opaque=[^&]*)?&challenge=([0-9a-f]{8})&response=(.*)");
        // The salted hash covers the user, the salt and the password, concatenated in that order.
        String salted = Digests.hash("userSALTpass");
        Matcher m = query.matcher(new AuthParams("user", "pass", "SALT", "srv", "op 1").toString());
        assertTrue(m.matches());
        assertEquals("&opaque=op%201", m.group(1));
        // The response hashes the salted hash, the opaque value as given (not encoded) and the
        // challenge.
        assertEquals(Digests.hash(salted + "op 1" + m.group(2)), m.group(3));
        m = query.matcher(new AuthParams("user", "pass", "SALT", "srv", null).toString());
        assertTrue(m.matches());
        assertNull(m.group(1));
        // Without an opaque value, the fourth argument takes its place in the response hash.
        assertEquals(Digests.hash(salted + "srv" + m.group(2)), m.group(3));

        ByteBuffer packet = new RtmpConnection().buffers.getPrimedBuffer();
        // Position 1537 means one leading byte and a 1536-byte block have been written, and the
        // buffer is not yet flipped.
        assertEquals(1537, packet.position());
        assertEquals(3, packet.get(0));
        assertArrayEquals(new byte[8], Arrays.copyOfRange(packet.array(), 1, 9));

        // The pool's capacity is 2, so the refusal of the third recycle comes from the message
        // already being pooled, not from a full pool.
        ObjectPool pool = new ObjectPool(2);
        AudioMessage message = new AudioMessage(pool);
        assertTrue(message.recycle());
        // acquire hands back the recycled instance itself.
        assertSame(message, pool.acquire());
        assertTrue(message.recycle());
        assertThrows(IllegalStateException.class, message::recycle);
    }
}
