/*
 * Parses, rewrites and re-serialises RTMP video messages in two layouts: an extended header
 * carrying a fourCc, and a legacy layout with a codec id. decode fills the header fields and
 * copies the body into payload, and encode writes them back. handle runs on receipt. For a
 * sequence header it builds a DecoderConfigurationRecord and installs it on the RtmpStream looked
 * up by messageStreamId. For coded frames it rewrites length-prefixed NAL units into start-code
 * form in place. In both cases the message is then queued on that stream's writers. getLength is
 * used by decode to size the body, so setLength must be called before decode.
 */
package app.rtmp.message;

import app.stream.RtmpStream;

import android.os.Build;

import app.stream.RtmpConnection;
import app.stream.TimeBase;
import codec.config.AvcDecoderConfigurationRecord;
import bitstream.BitReader;
import codec.config.ConfigParser;
import codec.config.DecoderConfigurationRecord;
import codec.config.HevcDecoderConfigurationRecord;
import codec.config.NalUnit;
import media.CodecSupport;
import util.ObjectPool;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import kotlin.collections.ArraysKt;

public final class VideoMessage extends RtmpMessage {

    public boolean hasExtendedHeader;
    public byte codecId, packetType, frameType;
    public int fourCc;
    /**
     * Body after the header; handle may rewrite its bytes in place or replace it.
     */
    public ByteBuffer payload;

    public VideoMessage(ObjectPool pool) {
        super((byte) 0x09, pool);
    }

    @Override
    public RtmpMessage decode(ByteBuffer buffer) {
        // An empty message leaves every field at its previous value.
        if (getLength() == 0) return this;
        
        byte type = buffer.get();
        // The top bit of the first byte selects the extended layout; the legacy layout takes
        // frameType from the high nibble and codecId from the low nibble.
        hasExtendedHeader = (type & 0x80) != 0;
        // One type byte plus the 4-byte fourCc.
        int headerLen = 5;
        
        if (hasExtendedHeader) {
            frameType = (byte) ((type >>> 4) & 0x07);
            packetType = (byte) (type & 0x0F);
            fourCc = buffer.getInt();
            // For 'hvc1' coded frames, three more header bytes are skipped, so a length of 108
            // yields a 100-byte payload.
            if (fourCc == 0x68766331 && packetType == 1) { // 'hvc1'
                buffer.get(); buffer.get(); buffer.get();
                headerLen += 3;
            }
            // If nothing follows the header, payload keeps its previous value, possibly null.
            if (headerLen < getLength()) {
                byte[] b = new byte[getLength() - headerLen];
                buffer.get(b);
                payload = ByteBuffer.wrap(b);
            }
        } else {
            codecId = (byte) (type & 0x0F);
            frameType = (byte) (type >>> 4);
            if (1 < getLength()) {
                if (codecId == 0x07) {
                    // A codec-7 message shorter than its 5-byte header is consumed without being
                    // parsed, e.g. length 4 skips the 3 bytes after the type byte.
                    if (getLength() < 5) {
                        buffer.position(buffer.position() + getLength() - 1);
                        return this;
                    }
                    packetType = buffer.get();
                    // These three bytes are discarded; encode always writes zeros in their place.
                    buffer.get(); buffer.get(); buffer.get();
                    byte[] b = new byte[getLength() - 5];
                    buffer.get(b);
                    payload = ByteBuffer.wrap(b);
                } else {
                    byte[] b = new byte[getLength() - 1];
                    buffer.get(b);
                    payload = ByteBuffer.wrap(b);
                }
            }
        }
        return this;
    }

    @Override
    public RtmpMessage encode(ByteBuffer buffer) {
        if (hasExtendedHeader) {
            buffer.put((byte) ((frameType << 4) | packetType | 0x80));
            buffer.putInt(fourCc);
            if (fourCc == 0x68766331) {
                // These zeros mirror the three bytes that decode skips for this packet type.
                if (packetType == 1) buffer.put((byte) 0).put((byte) 0).put((byte) 0);
                var p = payload;
                if (p != null) {
                    if (packetType == 1 || packetType == 3) ConfigParser.writeNalUnits(p, buffer);
                    else buffer.put(p);
                }
            } else {
                if (payload != null) buffer.put(payload);
            }
        } else {
            // The legacy form always writes packetType and three zero bytes, whatever codecId is.
            buffer.put((byte) ((frameType << 4) | codecId));
            buffer.put(packetType);
            buffer.put((byte) 0).put((byte) 0).put((byte) 0);
            var p = payload;
            if (p != null) {
                if (packetType == 1) ConfigParser.writeNalUnits(p, buffer);
                else buffer.put(p);
            }
        }
        return this;
    }

    @Override
    public RtmpMessage handle(RtmpConnection connection) {
        // Drops the message if there is no body, no stream registered for messageStreamId, or no
        // bytes left to read.
        var buf = payload; if (buf == null) return this;
        RtmpStream rec = connection.streams.get(messageStreamId); if (rec == null) return this;
        if (!buf.hasRemaining()) return this;

        if (hasExtendedHeader) {
            // AV1 maps to a mime type only on API 29 and later; other fourCc values give null.
            String mime = (fourCc == 0x61763031) ? (Build.VERSION.SDK_INT >= 29 ? "video/av01" : null) :
                          (fourCc == 0x68766331) ? "video/hevc" :
                          (fourCc == 0x76703039) ? "video/x-vnd.on2.vp9" : null;
            
            // Only 'hvc1' streams are passed on
            if (mime == null || fourCc == 0x61763031 || fourCc != 0x68766331) return this;
            // Drops the message when CodecSupport.isSupported(1, mime) reports false.
            if (!CodecSupport.isSupported(1, mime)) return this;

            if (packetType == 0) { // Sequence Header
                DecoderConfigurationRecord cfg = null;
                if (mime.equals("video/avc")) {
                    cfg = ConfigParser.parseAvcConfig(buf);
                } else if (mime.equals("video/hevc")) {
                    // The reader wraps the same buffer, so bit reads and direct buf reads advance
                    // through one shared sequence of bytes.
                    BitReader reader = new BitReader(buf);
                    byte configurationVersion = buf.get();
                    byte profileSpace = reader.readBits(2);
                    boolean tierFlag = reader.readFlag();
                    byte profileIdc = reader.readBits(5);
                    int profileCompatibilityFlags = buf.getInt();
                    long constraintIndicatorFlags = reader.read48Bits();
                    byte levelIdc = buf.get();
                    // Keeps only the low 12 bits, e.g. 0xF123 becomes 0x123.
                    short minSpatialSegmentation = (short) (buf.getShort() & 0xfff);
                    byte parallelismType = (byte) (buf.get() & 3);
                    byte chromaFormat = (byte) (buf.get() & 3);
                    byte bitDepthLumaMinus8 = (byte) (buf.get() & 7);
                    byte bitDepthChromaMinus8 = (byte) (buf.get() & 7);
                    short avgFrameRate = buf.getShort();
                    byte constantFrameRate = reader.readBits(2);
                    byte numTemporalLayers = reader.readBits(3);
                    boolean temporalIdNested = reader.readFlag();
                    byte lengthSizeMinusOne = reader.readBits(2);
                    byte numOfArrays = buf.get();
                    LinkedHashMap map = new LinkedHashMap<>();
                    // The counts are masked so values above 127 or 32767 are not read as negative.
                    int arrayCount = numOfArrays & 0xff;
                    for (int arrayIndex = 0; arrayIndex < arrayCount; arrayIndex++) {
                        ByteBuffer source = reader.buffer;
                        // Any truncated array or NAL unit abandons the whole record, so the
                        // decoder config is left unchanged.
                        if (source.remaining() < 3) return this;
                        byte arrayType = source.get();
                        int nalCount = source.getShort() & 0xffff;
                        ArrayList list = new ArrayList<>();
                        for (int nalIndex = 0; nalIndex < nalCount; nalIndex++) {
                            if (source.remaining() < 2) return this;
                            int nalLength = source.getShort() & 0xffff;
                            // At least two bytes are needed for nal[0] and nal[1].
                            if (nalLength < 2 || nalLength > source.remaining()) return this;
                            byte[] nal = new byte[nalLength];
                            source.get(nal);
                            byte header0 = nal[0];
                            byte header1 = nal[1];
                            // For example, header0 0x40 gives (0x40 & 0x7e) >>> 1 = 32.
                            byte nalUnitType = (byte) ((header0 & 0x7e) >>> 1);
                            byte temporalIdPlusOne = (byte) (header1 & 7);
                            // NAL unit body without its two header bytes
                            app.range.IntSpan indices = z3.d_2.U(2, nalLength);
                            byte[] body;
                            if (indices.isEmpty()) {
                                body = new byte[0];
                            } else {
                                body = ArraysKt.copyOfRange(nal, indices.first, indices.last + 1);
                            }
                            list.add(new NalUnit(nalUnitType, temporalIdPlusOne, ByteBuffer.wrap(body)));
                        }
                        // The LinkedHashMap keeps the arrays in stream order, keyed by their type
                        // byte.
                        map.put(new unsigned.UnsignedByte(arrayType), list);
                    }
                    cfg = new HevcDecoderConfigurationRecord(configurationVersion, profileSpace, tierFlag, profileIdc,
                            profileCompatibilityFlags, constraintIndicatorFlags, levelIdc, minSpatialSegmentation,
                            parallelismType, chromaFormat, bitDepthLumaMinus8, bitDepthChromaMinus8, avgFrameRate,
                            constantFrameRate, numTemporalLayers, temporalIdNested, lengthSizeMinusOne, numOfArrays, map);
                }
                if (cfg == null) return this;
                rec.setDecoderConfig(cfg);
                // The sequence header is queued at time 0, ahead of any frame.
                absoluteTime = 0;
                rec.writers.offer(this);
            } else if (packetType == 1 || packetType == 3) { // Coded Frames
                if (timeBase == TimeBase.ZERO) {
                    // This turns an absolute time into a delta from the previous frame, e.g. 1040
                    // after 1000 yields 40 and stores 1040.
                    int t = absoluteTime; absoluteTime -= rec.lastTimestamp; rec.lastTimestamp = t;
                }
                // Convert length prefixes to start codes
                if (fourCc == 0x68766331) {
                    // Each unit is a 4-byte big-endian length followed by that many bytes; the
                    // prefix is overwritten with 00 00 00 01. A prefix of 5 makes the loop skip 5
                    // bytes to the next prefix.
                    int pos = buf.position();
                    while (buf.hasRemaining()) {
                        if (buf.remaining() < 4) { buf.position(pos); return this; }
                        int p = buf.position(); int s = buf.getInt();
                        // On a malformed length, the position is restored and the frame is not
                        // queued.
                        if (s < 0 || s > buf.remaining()) { buf.position(pos); return this; }
                        buf.put(p, (byte)0).put(p+1, (byte)0).put(p+2, (byte)0).put(p+3, (byte)1);
                        buf.position(buf.position() + s);
                    }
                    // Rewinding leaves the writer to read the frame from its first start code.
                    buf.position(pos);
                }
                rec.writers.offer(this);
            }
        } else { // Legacy FLV (AVC)
            // In the legacy layout, only codec id 7 is handled; others are dropped.
            if (codecId != 0x07) return this;
            if (packetType == 0) { // SPS/PPS
                AvcDecoderConfigurationRecord cfg = ConfigParser.parseAvcConfig(buf);
                rec.setDecoderConfig(cfg);
                // The queued message carries the parameter sets built from the record rather than
                // the raw record bytes.
                payload = ConfigParser.toParameterSets(cfg);
                absoluteTime = 0;
                rec.writers.offer(this);
            } else if (packetType == 1) { // Frames
                if (timeBase == TimeBase.ZERO) {
                    int t = absoluteTime; absoluteTime -= rec.lastTimestamp; rec.lastTimestamp = t;
                }
                // Convert length prefixes to start codes
                int pos = buf.position();
                while (buf.hasRemaining()) {
                    if (buf.remaining() < 4) { buf.position(pos); return this; }
                    int p = buf.position(); int s = buf.getInt();
                    if (s < 0 || s > buf.remaining()) { buf.position(pos); return this; }
                    buf.put(p, (byte)0).put(p+1, (byte)0).put(p+2, (byte)0).put(p+3, (byte)1);
                    buf.position(buf.position() + s);
                }
                buf.position(pos);
                rec.writers.offer(this);
            }
        }
        return this;
    }

    /**
     * cachedLength of -1 means the length is derived from the fields, e.g. an extended 'hvc1'
     * frame with a 100-byte payload gives 5 + 3 + 100 = 108, and the legacy form gives 5 + payload
     * limit.
     */
    @Override public int getLength() { var l = cachedLength; if (l == -1) { boolean isHdr = hasExtendedHeader && fourCc == 0x68766331 && packetType == 1; l = (hasExtendedHeader ? 5 + (isHdr ? 3 : 0) : 5) + (payload != null ? payload.limit() : 0); } return l; }
    @Override public void setLength(int length) { cachedLength = length; }
    /**
     * The payload is dropped and the buffer cleared before the base class recycles the object for
     * reuse.
     */
    @Override public boolean recycle() { payload = null; getBuffer().clear(); return super.recycle(); }
}
