/*
 * Reads big-endian bit fields and Exp-Golomb codes from a ByteBuffer, sharing one partly used byte
 * across calls.
 */
package bitstream;

import java.nio.ByteBuffer;

/** Reads bits most significant first from a buffer, taking a new byte only when one is needed. */
public final class BitReader {
    public final ByteBuffer buffer;
    private int current;
    private int bitsLeft;

    public BitReader(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    public boolean readBit() {
        // A byte is fetched only here, so the buffer position can run up to one byte ahead of the
        // bits consumed.
        if (bitsLeft == 0) {
            current = buffer.get() & 0xff;
            bitsLeft = 8;
        }
        bitsLeft--;
        return ((current >> bitsLeft) & 1) != 0;
    }

    public boolean readFlag() {
        return readBit();
    }

    public long readLong(int count) {
        long value = 0;
        for (int i = 0; i < count; i++) {
            value = (value << 1) | (readBit() ? 1 : 0);
        }
        return value;
    }

    public byte readBits(int count) {
        // Only the low eight bits survive the cast, so counts above 8 lose their high bits.
        return (byte) readLong(count);
    }

    public long read48Bits() {
        return readLong(48);
    }

    /** ue(v): leading zero bits, a one, then as many bits again. */
    public int readUnsignedExpGolomb() {
        int zeros = 0;
        while (!readBit()) {
            zeros++;
        }
        // Example: the bits 00111 give two zeros, then 11 = 3, so the result is (4 - 1) + 3 = 6.
        return (int) ((1L << zeros) - 1 + readLong(zeros));
    }

    /** se(v): the ue(v) code k read as (k + 1) / 2, negative when k is even. */
    public int readSignedExpGolomb() {
        int code = readUnsignedExpGolomb();
        // Example: code 1 gives 1, code 2 gives -1 and code 3 gives 2.
        return (code & 1) == 1 ? (code + 1) / 2 : -(code / 2);
    }
}
