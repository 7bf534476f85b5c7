/*
 * Reads HEVC data. newBitReader copies the rest of a buffer, minus its emulation prevention bytes,
 * into a BitReader. toByteBuffer lays out a decoder configuration record in a flipped buffer.
 * parseHevcSps runs an SPS body through newBitReader and reads the profile, tier and level fields
 * and then the cropped picture size, in stream order.
 */
package codec.config;

import bitstream.BitReader;

import java.io.ByteArrayOutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class NalUnits {
    public static final byte[] START_CODE = {0, 0, 0, 1};

    /** A reader over the rest of data with the emulation prevention bytes (00 00 03) taken out. */
    public static BitReader newBitReader(ByteBuffer data) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int zeros = 0;
        // The loop reads data to its limit, so the caller's buffer has nothing remaining
        // afterwards; parseHevcSps passes a duplicate for that reason.
        while (data.hasRemaining()) {
            int b = data.get() & 0xff;
            // Two zero bytes followed by 03 mark an inserted byte: it is dropped and the zero
            // count restarts, so 00 00 03 01 reads as 00 00 01.
            if (zeros >= 2 && b == 3) {
                zeros = 0;
                continue;
            }
            zeros = b == 0 ? zeros + 1 : 0;
            out.write(b);
        }
        return new BitReader(ByteBuffer.wrap(out.toByteArray()));
    }

    /** The record in its stored layout, ready to read. */
    public static ByteBuffer toByteBuffer(DecoderConfigurationRecord record) {
        // If write puts more bytes than getEncodedLength, the fixed-size buffer throws
        // BufferOverflowException; flip then sets the limit to the bytes written and the position
        // to 0.
        ByteBuffer buffer = ByteBuffer.allocate(record.getEncodedLength());
        record.write(buffer);
        ((Buffer) buffer).flip();
        return buffer;
    }

    /** Parses an SPS body (after the two NAL header bytes) without moving the payload. */
    public static HevcSequenceParameterSet parseHevcSps(ByteBuffer payload) {
        BitReader reader = newBitReader(payload.duplicate());
        // Skips the 4-bit parameter set id; the next 3 bits are the sub-layer count minus one, and
        // the bit after them is the temporal nesting flag.
        reader.readBits(4);
        int maxSubLayersMinus1 = reader.readBits(3);
        reader.readBit();
        byte profileSpace = reader.readBits(2);
        boolean tierFlag = reader.readBit();
        byte profileIdc = reader.readBits(5);
        int compatFlags = (int) reader.readLong(32);
        // The 48 bits after the 32 compatibility flags hold the general constraint flags.
        long constraintFlags = reader.read48Bits();
        byte levelIdc = reader.readBits(8);
        ArrayList profilePresent = new ArrayList();
        ArrayList levelPresent = new ArrayList();
        for (int i = 0; i < maxSubLayersMinus1; i++) {
            profilePresent.add(reader.readBit());
            levelPresent.add(reader.readBit());
        }
        if (maxSubLayersMinus1 > 0) {
            // With any sub-layers, the flag pairs are padded with 2-bit fields up to eight
            // entries; maxSubLayersMinus1 = 1 skips 7 fields, 14 bits.
            for (int i = maxSubLayersMinus1; i < 8; i++) {
                reader.readBits(2);
            }
        }
        for (int i = 0; i < maxSubLayersMinus1; i++) {
            if ((Boolean) profilePresent.get(i)) {
                // A present sub-layer profile is 88 bits, read as two 44-bit pieces and dropped; a
                // present level is 8 bits.
                reader.readLong(44);
                reader.readLong(44);
            }
            if ((Boolean) levelPresent.get(i)) {
                reader.readBits(8);
            }
        }
        HevcProfileTierLevel level = new HevcProfileTierLevel(profileSpace, tierFlag, profileIdc, compatFlags, constraintFlags, levelIdc, profilePresent, levelPresent);
        reader.readUnsignedExpGolomb();
        int chromaFormat = reader.readUnsignedExpGolomb();
        // Chroma format 3 carries a separate colour plane flag before the picture size.
        if (chromaFormat == 3) {
            reader.readBit();
        }
        int width = reader.readUnsignedExpGolomb();
        int height = reader.readUnsignedExpGolomb();
        if (reader.readBit()) {
            // Conformance window offsets count in chroma samples.
            int subWidth = chromaFormat == 1 || chromaFormat == 2 ? 2 : 1;
            int subHeight = chromaFormat == 1 ? 2 : 1;
            // Offsets are read left and right, then top and bottom; for chroma format 1, a height
            // of 1088 with offsets 0 and 4 gives 1088 - 2 * 4 = 1080.
            width -= subWidth * (reader.readUnsignedExpGolomb() + reader.readUnsignedExpGolomb());
            height -= subHeight * (reader.readUnsignedExpGolomb() + reader.readUnsignedExpGolomb());
        }
        return new HevcSequenceParameterSet(level, width, height);
    }
}
