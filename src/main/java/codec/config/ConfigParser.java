/*
 * Parses an AVC configuration record, rebuilds its parameter sets behind start codes, and rewrites
 * start-code-delimited NAL units with 4-byte lengths. Buffers advance as they are read, except
 * that writeNalUnits works on a duplicate, so the source position is unchanged.
 */
package codec.config;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;

/** Moves AVC/HEVC data between the FLV form (length prefixes, records) and Annex B (start codes). */
public final class ConfigParser {
    public static AvcDecoderConfigurationRecord parseAvcConfig(ByteBuffer buffer) {
        byte version = buffer.get();
        byte profile = buffer.get();
        byte compatibility = buffer.get();
        byte level = buffer.get();
        // Kept as the raw byte, reserved bits included.
        byte lengthSize = buffer.get();
        byte spsCount = buffer.get();
        // Only the low five bits count the SPS entries, while the PPS count uses the whole next
        // byte.
        ArrayList sps = readSets(buffer, spsCount & 0x1f);
        ArrayList pps = readSets(buffer, buffer.get() & 0xff);
        return new AvcDecoderConfigurationRecord(version, profile, compatibility, level, lengthSize, spsCount, sps, pps);
    }

    private static ArrayList readSets(ByteBuffer buffer, int count) {
        ArrayList sets = new ArrayList();
        for (int i = 0; i < count; i++) {
            // Each set has a two-byte big-endian length, read unsigned; for example, 0x00 0x1A
            // means 26 bytes.
            byte[] set = new byte[buffer.getShort() & 0xffff];
            buffer.get(set);
            sets.add(set);
        }
        return sets;
    }

    /** Every SPS then every PPS, each after a start code. */
    public static ByteBuffer toParameterSets(AvcDecoderConfigurationRecord record) {
        // Each set is counted with 4 extra bytes for its start code.
        int size = 0;
        for (Object set : record.sequenceParameterSets) {
            size += ((byte[]) set).length + 4;
        }
        for (Object set : record.pictureParameterSets) {
            size += ((byte[]) set).length + 4;
        }
        ByteBuffer buffer = ByteBuffer.allocate(size);
        for (Object set : record.sequenceParameterSets) {
            buffer.put(NalUnits.START_CODE).put((byte[]) set);
        }
        for (Object set : record.pictureParameterSets) {
            buffer.put(NalUnits.START_CODE).put((byte[]) set);
        }
        ((Buffer) buffer).flip();
        return buffer;
    }

    /** Writes Annex B units with 4-byte length prefixes; data without start codes goes as it is. */
    public static void writeNalUnits(ByteBuffer source, ByteBuffer out) {
        ByteBuffer data = source.duplicate();
        int limit = data.limit();
        int unitStart = -1;
        int i = data.position();
        // Scans for 00 00 01; stopping two bytes before limit keeps the three-byte check in
        // bounds.
        while (i + 2 < limit) {
            if (data.get(i) == 0 && data.get(i + 1) == 0 && data.get(i + 2) == 1) {
                if (unitStart >= 0) {
                    writeUnit(data, unitStart, i, out);
                }
                // The unit starts right after the code.
                i += 3;
                unitStart = i;
            } else {
                i++;
            }
        }
        // With no start code at all, the remaining bytes are copied unchanged.
        if (unitStart < 0) {
            out.put(data);
            return;
        }
        writeUnit(data, unitStart, limit, out);
    }

    private static void writeUnit(ByteBuffer data, int start, int end, ByteBuffer out) {
        // The zero before a 3-byte start code belongs to a 4-byte start code.
        if (end < data.limit() && end > start && data.get(end - 1) == 0) {
            end--;
        }
        // Example: 00 00 01 AA BB 00 00 00 01 CC gives 00 00 00 02 AA BB, then 00 00 00 01 CC.
        out.putInt(end - start);
        for (int k = start; k < end; k++) {
            out.put(data.get(k));
        }
    }
}
