/*
 * Models an HEVC decoder configuration record: the general profile, tier, level and stream fields,
 * plus arrays, a map from NAL unit type to the NalUnit objects of that type. write packs the
 * fields into their bit positions with reserved bits set to one and emits the arrays sorted by
 * type, and getEncodedLength must count the same bytes. configure instead joins every unit, in the
 * map's insertion order, into one start-code-prefixed csd-0 option. getVideoSize hands the first
 * type-33 unit's payload to NalUnits.parseHevcSps. configure and write read payloads through
 * duplicates, so they leave each payload's position unchanged.
 */
package codec.config;

import collections.CollectionHelpers;

import android.util.Size;

import hashing.Hashes;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import media.CodecOption;
import media.CodecSettings;

import unsigned.UnsignedByte;
import unsigned.UnsignedLong;

public final class HevcDecoderConfigurationRecord implements DecoderConfigurationRecord {
    public final byte configurationVersion;
    public final byte generalProfileSpace;
    public final boolean generalTierFlag;
    public final byte generalProfileIdc;
    /**
     * All 32 bits are written as one int.
     */
    public final int generalProfileCompatibilityFlags;
    /**
     * Only the low 48 bits are serialized: 16 through the short, then 32 through the int.
     */
    public final long generalConstraintIndicatorFlags;
    public final byte generalLevelIdc;
    public final short minSpatialSegmentationIdc;
    public final byte parallelismType;
    public final byte chromaFormat;
    public final byte bitDepthLumaMinus8;
    public final byte bitDepthChromaMinus8;
    public final short avgFrameRate;
    public final byte constantFrameRate;
    public final byte numTemporalLayers;
    public final boolean temporalIdNested;
    public final byte lengthSizeMinusOne;
    /**
     * Kept as given; write emits the map's size instead of this value.
     */
    public final byte numberOfArrays;
    /**
     * Keys are NAL unit types as UnsignedByte, and values are Lists of NalUnit. configure follows
     * insertion order, while write sorts a TreeMap copy, so the keys must be mutually comparable.
     */
    public final LinkedHashMap arrays;

    public HevcDecoderConfigurationRecord(byte configurationVersion, byte generalProfileSpace, boolean generalTierFlag, byte generalProfileIdc, int generalProfileCompatibilityFlags, long generalConstraintIndicatorFlags, byte generalLevelIdc, short minSpatialSegmentationIdc, byte parallelismType, byte chromaFormat, byte bitDepthLumaMinus8, byte bitDepthChromaMinus8, short avgFrameRate, byte constantFrameRate, byte numTemporalLayers, boolean temporalIdNested, byte lengthSizeMinusOne, byte numberOfArrays, LinkedHashMap arrays) {
        this.configurationVersion = configurationVersion;
        this.generalProfileSpace = generalProfileSpace;
        this.generalTierFlag = generalTierFlag;
        this.generalProfileIdc = generalProfileIdc;
        this.generalProfileCompatibilityFlags = generalProfileCompatibilityFlags;
        this.generalConstraintIndicatorFlags = generalConstraintIndicatorFlags;
        this.generalLevelIdc = generalLevelIdc;
        this.minSpatialSegmentationIdc = minSpatialSegmentationIdc;
        this.parallelismType = parallelismType;
        this.chromaFormat = chromaFormat;
        this.bitDepthLumaMinus8 = bitDepthLumaMinus8;
        this.bitDepthChromaMinus8 = bitDepthChromaMinus8;
        this.avgFrameRate = avgFrameRate;
        this.constantFrameRate = constantFrameRate;
        this.numTemporalLayers = numTemporalLayers;
        this.temporalIdNested = temporalIdNested;
        this.lengthSizeMinusOne = lengthSizeMinusOne;
        this.numberOfArrays = numberOfArrays;
        this.arrays = arrays;
    }

    @Override
    public final Size getVideoSize() {
        Object first;
        // NAL unit type 33 holds the sequence parameter set
        List list = (List) this.arrays.get(new UnsignedByte((byte) 33));
        // Returns null when there is no type-33 array or its first entry is missing.
        if (list == null || (first = CollectionHelpers.firstOrNull(list)) == null) {
            return null;
        }
        HevcSequenceParameterSet sps = NalUnits.parseHevcSps(((NalUnit) first).payload);
        return new Size(sps.width, sps.height);
    }

    @Override
    public final ByteBuffer toBuffer() {
        return NalUnits.toByteBuffer(this);
    }

    @Override
    public final void configure(CodecSettings codec) {
        codec.mimeType = "video/hevc";
        Iterable previousOptions = codec.options;
        ArrayList options = new ArrayList();
        for (Object option : previousOptions) {
            // Only csd-0 is replaced, because every parameter set goes into that one option.
            if (!((CodecOption) option).key.equals("csd-0")) {
                options.add(option);
            }
        }
        LinkedHashMap map = this.arrays;
        Iterator it = map.entrySet().iterator();
        // A first pass sizes the buffer exactly: each unit needs its payload plus 6 bytes for the
        // start code and the two rebuilt header bytes, so a 20-byte payload takes 26.
        int size = 0;
        while (it.hasNext()) {
            Iterator units = ((List) ((Map.Entry) it.next()).getValue()).iterator();
            while (units.hasNext()) {
                size += ((NalUnit) units.next()).payload.remaining() + 6;
            }
        }
        ByteBuffer buffer = ByteBuffer.allocate(size);
        Iterator entries = map.entrySet().iterator();
        while (entries.hasNext()) {
            Iterator units = ((List) ((Map.Entry) entries.next()).getValue()).iterator();
            while (units.hasNext()) {
                NalUnit unit = (NalUnit) units.next();
                buffer.put(NalUnits.START_CODE);
                // The first header byte is rebuilt as the type shifted into bits 1-6, with the
                // other bits zero: type 33 gives 66.
                buffer.put((byte) ((unit.type & 255) << 1));
                buffer.put(unit.headerByte);
                // duplicate copies from the payload's position without moving it, so remaining()
                // still matches the first pass and any later call.
                buffer.put(unit.payload.duplicate());
            }
        }
        ((Buffer) buffer).flip();
        // The buffer was flipped above, so the option reads from its first byte to the end of the
        // last unit.
        options.add(new CodecOption("csd-0", buffer));
        // Replaces the option list rather than editing it.
        codec.options = options;
    }

    @Override
    public final DecoderConfigurationRecord write(ByteBuffer buffer) {
        buffer.put(this.configurationVersion);
        // Profile space takes bits 6-7, the tier flag bit 5 (32), and the profile idc the low
        // bits, so it has to fit in 5 bits: space 0, tier on and idc 1 give 33.
        buffer.put((byte) (((byte) (((byte) ((this.generalProfileSpace & 255) << 6)) | (this.generalTierFlag ? (byte) 32 : (byte) 0))) | this.generalProfileIdc));
        buffer.putInt(this.generalProfileCompatibilityFlags);
        long constraintFlags = this.generalConstraintIndicatorFlags;
        // 48-bit field: upper 16 bits, then lower 32 bits
        buffer.putShort((short) (constraintFlags >>> 32));
        buffer.putInt((int) constraintFlags);
        buffer.put(this.generalLevelIdc);
        // Reserved bits are written as ones
        buffer.putShort((short) (this.minSpatialSegmentationIdc | 0xF000));
        // 252 (0xFC) sets the six bits above the 2-bit parallelism type; the chroma byte below
        // does the same.
        buffer.put((byte) (this.parallelismType | 252));
        buffer.put((byte) (this.chromaFormat | ((byte) 252)));
        // 248 (0xF8) sets the five bits above each 3-bit depth-minus-8 value.
        buffer.put((byte) (this.bitDepthLumaMinus8 | 248));
        buffer.put((byte) (this.bitDepthChromaMinus8 | 248));
        buffer.putShort(this.avgFrameRate);
        // Packs constantFrameRate into bits 6-7, numTemporalLayers into bits 3-5, temporalIdNested
        // as 4 and lengthSizeMinusOne into bits 0-1: 0, 1, true and 3 give 8 + 4 + 3 = 15.
        buffer.put((byte) (((this.constantFrameRate & 255) << 6) | ((this.numTemporalLayers & 255) << 3) | ((this.temporalIdNested ? 4 : 0) + (this.lengthSizeMinusOne & 255))));
        Map map = this.arrays;
        // The array count is the map size, not numberOfArrays.
        buffer.put((byte) map.size());
        // Arrays are written in ascending key order through a TreeMap copy, not in the map's
        // insertion order.
        for (Map.Entry entry : (Set<Map.Entry>) new TreeMap(map).entrySet()) {
            // Each array starts with its key byte and a 16-bit unit count.
            buffer.put(((UnsignedByte) entry.getKey()).value);
            buffer.putShort((short) ((List) entry.getValue()).size());
            for (NalUnit unit : (List<NalUnit>) entry.getValue()) {
                // Each unit gets a 16-bit length covering the two header bytes plus the payload,
                // followed by those bytes.
                buffer.putShort((short) (unit.payload.remaining() + 2));
                buffer.put((byte) ((unit.type & 255) << 1));
                buffer.put(unit.headerByte);
                // duplicate leaves the payload's position alone, so write can run again with the
                // same result.
                buffer.put(unit.payload.duplicate());
            }
        }
        return this;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HevcDecoderConfigurationRecord)) {
            return false;
        }
        HevcDecoderConfigurationRecord that = (HevcDecoderConfigurationRecord) other;
        // Compares every field, numberOfArrays included, and compares arrays with Map equality,
        // which ignores entry order.
        return this.configurationVersion == that.configurationVersion && this.generalProfileSpace == that.generalProfileSpace && this.generalTierFlag == that.generalTierFlag && this.generalProfileIdc == that.generalProfileIdc && this.generalProfileCompatibilityFlags == that.generalProfileCompatibilityFlags && this.generalConstraintIndicatorFlags == that.generalConstraintIndicatorFlags && this.generalLevelIdc == that.generalLevelIdc && this.minSpatialSegmentationIdc == that.minSpatialSegmentationIdc && this.parallelismType == that.parallelismType && this.chromaFormat == that.chromaFormat && this.bitDepthLumaMinus8 == that.bitDepthLumaMinus8 && this.bitDepthChromaMinus8 == that.bitDepthChromaMinus8 && this.avgFrameRate == that.avgFrameRate && this.constantFrameRate == that.constantFrameRate && this.numTemporalLayers == that.numTemporalLayers && this.temporalIdNested == that.temporalIdNested && this.lengthSizeMinusOne == that.lengthSizeMinusOne && this.numberOfArrays == that.numberOfArrays && this.arrays.equals(that.arrays);
    }

    @Override
    public final int getEncodedLength() {
        // 23 fixed bytes: version, profile byte, 4 compatibility bytes, 6 constraint bytes, level,
        // 2 segmentation bytes, four packed single bytes, 2 frame-rate bytes, the packed layer
        // byte and the array count.
        int size = 23;
        for (Map.Entry entry : (Set<Map.Entry>) this.arrays.entrySet()) {
            // Each array adds its type byte and its 16-bit count.
            size += 3;
            Iterator it = ((List) entry.getValue()).iterator();
            while (it.hasNext()) {
                // Each unit adds a 16-bit length and two header bytes plus its payload; one array
                // holding a 20-byte SPS gives 23 + 3 + 24 = 50.
                size += ((NalUnit) it.next()).payload.remaining() + 4;
            }
        }
        return size;
    }

    @Override
    public final int hashCode() {
        // Combines the same fields equals compares, so equal records hash alike.
        return this.arrays.hashCode() + Hashes.combine(this.numberOfArrays, Hashes.combine(this.lengthSizeMinusOne, (Boolean.hashCode(this.temporalIdNested) + Hashes.combine(this.numTemporalLayers, Hashes.combine(this.constantFrameRate, (Short.hashCode(this.avgFrameRate) + Hashes.combine(this.bitDepthChromaMinus8, Hashes.combine(this.bitDepthLumaMinus8, Hashes.combine(this.chromaFormat, Hashes.combine(this.parallelismType, (Short.hashCode(this.minSpatialSegmentationIdc) + Hashes.combine(this.generalLevelIdc, (Long.hashCode(this.generalConstraintIndicatorFlags) + ((Integer.hashCode(this.generalProfileCompatibilityFlags) + Hashes.combine(this.generalProfileIdc, (Boolean.hashCode(this.generalTierFlag) + Hashes.combine(this.generalProfileSpace, Byte.hashCode(this.configurationVersion) * 31, 31)) * 31, 31)) * 31)) * 31, 31)) * 31, 31), 31), 31), 31)) * 31, 31), 31)) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        // Unsigned fields are widened before printing: the compatibility flags use the 0xFFFFFFFF
        // mask and the shorts use 0xFFFF, so -1 prints as 4294967295 or 65535.
        return "HevcDecoderConfigurationRecord(configurationVersion=" + UnsignedByte.toString(this.configurationVersion) + ", generalProfileSpace=" + UnsignedByte.toString(this.generalProfileSpace) + ", generalTierFlag=" + this.generalTierFlag + ", generalProfileIdc=" + UnsignedByte.toString(this.generalProfileIdc) + ", generalProfileCompatibilityFlags=" + (this.generalProfileCompatibilityFlags & 4294967295L) + ", generalConstraintIndicatorFlags=" + UnsignedLong.toString(this.generalConstraintIndicatorFlags) + ", generalLevelIdc=" + UnsignedByte.toString(this.generalLevelIdc) + ", minSpatialSegmentationIdc=" + (this.minSpatialSegmentationIdc & 65535) + ", parallelismType=" + UnsignedByte.toString(this.parallelismType) + ", chromaFormat=" + UnsignedByte.toString(this.chromaFormat) + ", bitDepthLumaMinus8=" + UnsignedByte.toString(this.bitDepthLumaMinus8) + ", bitDepthChromaMinus8=" + UnsignedByte.toString(this.bitDepthChromaMinus8) + ", avgFrameRate=" + (this.avgFrameRate & 65535) + ", constantFrameRate=" + UnsignedByte.toString(this.constantFrameRate) + ", numTemporalLayers=" + UnsignedByte.toString(this.numTemporalLayers) + ", temporalIdNested=" + this.temporalIdNested + ", lengthSizeMinusOne=" + UnsignedByte.toString(this.lengthSizeMinusOne) + ", numberOfArrays=" + UnsignedByte.toString(this.numberOfArrays) + ", arrays=" + this.arrays + ")";
    }
}
