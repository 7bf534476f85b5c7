/*
 * Immutable holder of a NAL unit's type, second header byte and body, with value equality over all
 * three.
 */
package codec.config;

import java.nio.ByteBuffer;

/** One HEVC NAL unit: its type, its second header byte and its body after the two header bytes. */
public final class NalUnit {
    public final byte type;
    public final byte headerByte;
    public final ByteBuffer payload;

    public NalUnit(byte type, byte headerByte, ByteBuffer payload) {
        this.type = type;
        this.headerByte = headerByte;
        this.payload = payload;
    }

    @Override
    public boolean equals(Object other) {
        // ByteBuffer equality and hashing use only the remaining bytes, so two units match only
        // while their payload positions leave the same bytes.
        return other instanceof NalUnit && ((NalUnit) other).type == type && ((NalUnit) other).headerByte == headerByte && ((NalUnit) other).payload.equals(payload);
    }

    @Override
    public int hashCode() {
        return (Byte.hashCode(type) * 31 + Byte.hashCode(headerByte)) * 31 + payload.hashCode();
    }

    @Override
    public String toString() {
        // Masking with 255 prints the bytes unsigned, so a header byte of -1 shows as 255.
        return "NalUnit(type=" + (type & 255) + ", headerByte=" + (headerByte & 255) + ", payload=" + payload + ")";
    }
}
