/*
 * Models an AVC decoder configuration record as six header bytes plus lists of SPS and PPS
 * payloads held as byte arrays. write lays the fields out byte by byte, and getEncodedLength
 * predicts exactly that many bytes, so the two must change together. configure turns the same
 * lists into start-code-prefixed csd-0 (SPS) and csd-1 (PPS) codec options. getVideoSize walks the
 * H.264 sequence parameter set syntax of the first SPS far enough to reach the picture size and
 * cropping fields. The constructor stores the given lists as they are, and no method here changes
 * them.
 */
package codec.config;

import collections.CollectionHelpers;

import bitstream.BitReader;

import android.util.Size;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;

import hashing.Hashes;

import media.CodecOption;
import media.CodecSettings;

import unsigned.UnsignedByte;

public final class AvcDecoderConfigurationRecord implements DecoderConfigurationRecord {
    public final byte configurationVersion;
    public final byte avcProfileIndication;
    public final byte profileCompatibility;
    public final byte avcLevelIndication;
    public final byte lengthSizeMinusOneWithReserved;
    public final byte numOfSequenceParameterSetsWithReserved;
    /**
     * Each entry is a raw SPS that starts with its NAL header byte, which getVideoSize skips
     * before reading profile_idc.
     */
    public final ArrayList sequenceParameterSets;
    public final ArrayList pictureParameterSets;

    public AvcDecoderConfigurationRecord(byte configurationVersion, byte avcProfileIndication, byte profileCompatibility, byte avcLevelIndication, byte lengthSizeMinusOneWithReserved, byte numOfSequenceParameterSetsWithReserved, ArrayList sequenceParameterSets, ArrayList pictureParameterSets) {
        this.configurationVersion = configurationVersion;
        this.avcProfileIndication = avcProfileIndication;
        this.profileCompatibility = profileCompatibility;
        this.avcLevelIndication = avcLevelIndication;
        this.lengthSizeMinusOneWithReserved = lengthSizeMinusOneWithReserved;
        this.numOfSequenceParameterSetsWithReserved = numOfSequenceParameterSetsWithReserved;
        this.sequenceParameterSets = sequenceParameterSets;
        this.pictureParameterSets = pictureParameterSets;
    }

    @Override
    public final Size getVideoSize() {
        // Only the first SPS is parsed; with no SPS the size is unknown and null is returned.
        byte[] sps = (byte[]) CollectionHelpers.firstOrNull(this.sequenceParameterSets);
        if (sps == null) {
            return null;
        }
        ByteBuffer data = ByteBuffer.wrap(sps);
        // Becomes 2 for field-coded streams, where the height in map units counts field pairs.
        int fieldFactor = 1;
        // NAL header, profile_idc, constraint flags, level_idc
        data.get();
        byte profileIdc = data.get();
        data.get();
        data.get();
        // The bit reader starts right after those four bytes, at seq_parameter_set_id, which the
        // next read discards.
        BitReader reader = NalUnits.newBitReader(data);
        reader.readUnsignedExpGolomb();
        // Masked to 0..255 so high profile values compare correctly: 244 is -12 as a signed byte.
        int profile = profileIdc & 255;
        // These profiles carry chroma format and bit depth fields
        if (profile == 44 || profile == 83 || profile == 86 || profile == 100 || profile == 110 || profile == 118 || profile == 122 || profile == 128 || profile == 138 || profile == 244) {
            int chromaFormatIdc = reader.readUnsignedExpGolomb();
            // A chroma_format_idc of 3 (4:4:4) adds separate_colour_plane_flag.
            if (chromaFormatIdc == 3) {
                reader.readBit();
            }
            // Skips both bit depths and the transform-bypass flag.
            reader.readUnsignedExpGolomb();
            reader.readUnsignedExpGolomb();
            reader.readBit();
            // With seq_scaling_matrix_present_flag, each scaling list that is present is skipped:
            // 16 or 64 deltas, ending early once the next scale is 0.
            if (reader.readBit()) {
                // Eight lists normally, twelve when chroma_format_idc is 3.
                for (int i = 0; i < (chromaFormatIdc != 3 ? 8 : 12); i++) {
                    if (reader.readBit()) {
                        int lastScale = 8;
                        int nextScale = 8;
                        // The first six lists are 4x4 with 16 coefficients; the rest are 8x8 with
                        // 64.
                        for (int j = 0; j < (i < 6 ? 16 : 64) && nextScale != 0; j++) {
                            // Deltas wrap modulo 256: with lastScale 8 and a delta of -8, (8 - 8 +
                            // 256) % 256 = 0, which ends this list.
                            nextScale = (lastScale + reader.readSignedExpGolomb() + 256) % 256;
                            lastScale = nextScale == 0 ? lastScale : nextScale;
                        }
                    }
                }
            }
        }
        // Skips log2_max_frame_num_minus4.
        reader.readUnsignedExpGolomb();
        // A pic_order_cnt_type of 0 is followed by log2_max_pic_order_cnt_lsb_minus4; a type of 1
        // by delta_pic_order_always_zero_flag, two offsets and the offsets of the reference frame
        // cycle.
        int picOrderCntType = reader.readUnsignedExpGolomb();
        if (picOrderCntType == 0) {
            reader.readUnsignedExpGolomb();
        } else if (picOrderCntType == 1) {
            reader.readBit();
            reader.readSignedExpGolomb();
            reader.readSignedExpGolomb();
            for (int i = reader.readUnsignedExpGolomb(); i > 0; i--) {
                reader.readSignedExpGolomb();
            }
        }
        // Skips max_num_ref_frames, then gaps_in_frame_num_value_allowed_flag.
        reader.readUnsignedExpGolomb();
        reader.readBit();
        int widthInMbsMinus1 = reader.readUnsignedExpGolomb();
        int heightInMapUnitsMinus1 = reader.readUnsignedExpGolomb();
        boolean frameMbsOnly = reader.readBit();
        // mb_adaptive_frame_field_flag is present only when frame_mbs_only_flag is 0.
        if (!frameMbsOnly) {
            reader.readBit();
        }
        // Skips direct_8x8_inference_flag; frame_cropping_flag then gates the four crop offsets,
        // and without it every offset stays null and counts as 0.
        reader.readBit();
        Integer cropLeftOffset = null;
        Integer cropRightOffset = null;
        Integer cropTopOffset = null;
        Integer cropBottomOffset = null;
        if (reader.readBit()) {
            cropLeftOffset = reader.readUnsignedExpGolomb();
            cropRightOffset = reader.readUnsignedExpGolomb();
            cropTopOffset = reader.readUnsignedExpGolomb();
            cropBottomOffset = reader.readUnsignedExpGolomb();
        }
        // Dimensions and crop offsets are narrowed to a byte here and read back with & 255, so
        // only their low 8 bits reach the result; 1920 pixels is 120 macroblocks, stored as 119.
        byte widthMbs = (byte) widthInMbsMinus1;
        byte heightMapUnits = (byte) heightInMapUnitsMinus1;
        UnsignedByte cropLeft = null;
        UnsignedByte cropRight = null;
        UnsignedByte cropTop = null;
        UnsignedByte cropBottom = null;
        if (cropLeftOffset != null) {
            byte value = (byte) cropLeftOffset.intValue();
            cropLeft = new UnsignedByte(value);
        }
        if (cropRightOffset != null) {
            byte value = (byte) cropRightOffset.intValue();
            cropRight = new UnsignedByte(value);
        }
        if (cropTopOffset != null) {
            byte value = (byte) cropTopOffset.intValue();
            cropTop = new UnsignedByte(value);
        }
        if (cropBottomOffset != null) {
            byte value = (byte) cropBottomOffset.intValue();
            cropBottom = new UnsignedByte(value);
        }
        byte top = 0;
        byte left = cropLeft != null ? cropLeft.value : (byte) 0;
        byte right = cropRight != null ? cropRight.value : (byte) 0;
        int widthInMbs = widthMbs & 255;
        if (cropTop != null) {
            top = cropTop.value;
        }
        byte bottom = cropBottom != null ? cropBottom.value : (byte) 0;
        // Without frame_mbs_only the height is counted in field pairs
        if (!frameMbsOnly) {
            fieldFactor = 2;
        }
        // Width is macroblocks × 16 minus 2 pixels per left or right crop unit; height is map
        // units × 16 × fieldFactor minus 2 pixels per top or bottom unit for frames, or 4 for
        // field pairs. For 1080p with 119, 67, frame_mbs_only and a bottom crop of 4: 120 × 16 =
        // 1920, and 68 × 16 − 4 × 2 = 1080.
        return new Size(((widthInMbs + 1) * 16) - (((left & 255) * 2) + ((right & 255) * 2)), ((heightMapUnits & 255) + 1) * 16 * fieldFactor - ((top & 255) + (bottom & 255)) * (frameMbsOnly ? 2 : 4));
    }

    @Override
    public final ByteBuffer toBuffer() {
        return NalUnits.toByteBuffer(this);
    }

    @Override
    public final void configure(CodecSettings codec) {
        codec.mimeType = "video/avc";
        Iterable previousOptions = codec.options;
        // Earlier csd-0 and csd-1 options are dropped so the new parameter sets replace them
        // rather than appearing twice; other options keep their order.
        ArrayList options = new ArrayList();
        for (Object option : previousOptions) {
            String key = ((CodecOption) option).key;
            if (!key.equals("csd-0") && !key.equals("csd-1")) {
                options.add(option);
            }
        }
        // The buffer is fixed at 128 bytes: if the start codes and all SPS bytes together exceed
        // it, put throws BufferOverflowException. The PPS buffer below has the same limit.
        ByteBuffer spsBuffer = ByteBuffer.allocate(128);
        byte[] startCode = NalUnits.START_CODE;
        Iterator it = this.sequenceParameterSets.iterator();
        while (it.hasNext()) {
            byte[] sps = (byte[]) it.next();
            spsBuffer.put(startCode);
            spsBuffer.put(sps);
        }
        ((Buffer) spsBuffer).flip();
        ByteBuffer ppsBuffer = ByteBuffer.allocate(128);
        for (byte[] pps : (ArrayList<byte[]>) this.pictureParameterSets) {
            ppsBuffer.put(startCode);
            ppsBuffer.put(pps);
        }
        ((Buffer) ppsBuffer).flip();
        // Both buffers were flipped, so each option reads from byte 0 to the end of what was
        // written.
        options.add(new CodecOption("csd-0", spsBuffer));
        options.add(new CodecOption("csd-1", ppsBuffer));
        // The codec's option list is replaced by the new list, not edited in place.
        codec.options = options;
    }

    @Override
    public final DecoderConfigurationRecord write(ByteBuffer buffer) {
        // Layout: six header bytes, then each SPS as a 16-bit length and its bytes, then the PPS
        // count byte, then each PPS the same way. Lengths use the buffer's byte order.
        buffer.put(this.configurationVersion);
        buffer.put(this.avcProfileIndication);
        buffer.put(this.profileCompatibility);
        buffer.put(this.avcLevelIndication);
        buffer.put(this.lengthSizeMinusOneWithReserved);
        // Written as stored; write does not recompute this byte from sequenceParameterSets.
        buffer.put(this.numOfSequenceParameterSetsWithReserved);
        for (byte[] sps : (ArrayList<byte[]>) this.sequenceParameterSets) {
            // Only the low 16 bits of each length are written.
            buffer.putShort((short) sps.length);
            buffer.put(sps);
        }
        ArrayList pictureSets = this.pictureParameterSets;
        // The PPS count comes from the list size, keeping its low 8 bits.
        buffer.put((byte) pictureSets.size());
        Iterator it = pictureSets.iterator();
        while (it.hasNext()) {
            byte[] pps = (byte[]) it.next();
            buffer.putShort((short) pps.length);
            buffer.put(pps);
        }
        // Returns this so calls can be chained.
        return this;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AvcDecoderConfigurationRecord)) {
            return false;
        }
        AvcDecoderConfigurationRecord that = (AvcDecoderConfigurationRecord) other;
        // Compares all eight fields; the lists use ArrayList.equals, element by element.
        return this.configurationVersion == that.configurationVersion && this.avcProfileIndication == that.avcProfileIndication && this.profileCompatibility == that.profileCompatibility && this.avcLevelIndication == that.avcLevelIndication && this.lengthSizeMinusOneWithReserved == that.lengthSizeMinusOneWithReserved && this.numOfSequenceParameterSetsWithReserved == that.numOfSequenceParameterSetsWithReserved && this.sequenceParameterSets.equals(that.sequenceParameterSets) && this.pictureParameterSets.equals(that.pictureParameterSets);
    }

    /**
     * Must equal the number of bytes write puts; the count has no start codes, unlike the buffers
     * built by configure.
     */
    @Override
    public final int getEncodedLength() {
        // Six header bytes and the PPS count, then a 16-bit length before each set: one 20-byte
        // SPS and one 4-byte PPS give 7 + 22 + 6 = 35.
        int size = 7;
        Iterator it = this.sequenceParameterSets.iterator();
        while (it.hasNext()) {
            size += ((byte[]) it.next()).length + 2;
        }
        Iterator ppsIterator = this.pictureParameterSets.iterator();
        while (ppsIterator.hasNext()) {
            size += ((byte[]) ppsIterator.next()).length + 2;
        }
        return size;
    }

    @Override
    public final int hashCode() {
        // Hashes exactly the fields that equals compares, so equal records hash alike.
        return this.pictureParameterSets.hashCode() + ((this.sequenceParameterSets.hashCode() + Hashes.combine(this.numOfSequenceParameterSetsWithReserved, Hashes.combine(this.lengthSizeMinusOneWithReserved, Hashes.combine(this.avcLevelIndication, Hashes.combine(this.profileCompatibility, Hashes.combine(this.avcProfileIndication, Byte.hashCode(this.configurationVersion) * 31, 31), 31), 31), 31), 31)) * 31);
    }

    @Override
    public final String toString() {
        // Bytes are printed through an int cast, so they appear signed: 0xFF shows as -1.
        return "AvcDecoderConfigurationRecord(configurationVersion=" + ((int) this.configurationVersion) + ", avcProfileIndication=" + ((int) this.avcProfileIndication) + ", profileCompatibility=" + ((int) this.profileCompatibility) + ", avcLevelIndication=" + ((int) this.avcLevelIndication) + ", lengthSizeMinusOneWithReserved=" + ((int) this.lengthSizeMinusOneWithReserved) + ", numOfSequenceParameterSetsWithReserved=" + ((int) this.numOfSequenceParameterSetsWithReserved) + ", sequenceParameterSets=" + this.sequenceParameterSets + ", pictureParameterSets=" + this.pictureParameterSets + ")";
    }
}
