/*
 * Fixed-size bit array filled from position 0 upward, packed most-significant-bit first into a
 * byte array that getData returns directly. length counts setBit calls, and getBit and toString
 * read only below it.
 */
package thermal.printer;

import java.nio.BufferUnderflowException;

public class BitBuffer {
    private int length;
    private final byte[] data;
    /** bits */
    private int capacity;

    private BitBuffer(int capacity) {
        if (capacity <= 0) {
            throw new IllegalArgumentException();
        }
        // One extra byte holds the remainder, so a capacity of 10 bits gives 2 bytes.
        data = new byte[(capacity >>> 3) + 1];
        this.capacity = capacity;
    }

    public static BitBuffer allocate(int capacity) {
        return new BitBuffer(capacity);
    }

    public void setBit(int pos, boolean v) {
        if (pos < 0 || pos >= capacity) {
            throw new IllegalArgumentException();
        }
        int bytePos = pos / 8;
        int bitPos = pos % 8;
        if (v) {
            // Position 10 lands in byte 1 with mask 0x80 >> 2 = 0x20, so bits fill each byte from
            // high to low.
            data[bytePos] |= (byte) ((0x80 >> bitPos) & 0xff);
        } else {
            data[bytePos] &= (byte) ((0x80 >> bitPos) & 0xff ^ 0xff);
        }
        ++length;
    }

    public void clear() {
        // Byte contents stay as they are; later appends overwrite each bit, whether set or
        // cleared.
        length = 0;
    }

    @Override
    public String toString() {
        StringBuffer b = new StringBuffer();
        for (int i = 0; i < length; ++i) {
            if (i != 0 && i % 4 == 0)
                b.append(' ');
            if (getBit(i))
                b.append(1);
            else b.append(0);
        }
        return b.toString();
    }

    public int getLength() {
        return length;
    }

    public void append(boolean set) {
        setBit(length, set);
    }

    public boolean getBit(int pos) {
        if (pos < 0)
            throw new IllegalArgumentException("pos must be greater than zero.");
        if (pos >= length)
            throw new BufferUnderflowException();
        int bytePos = pos / 8;
        // Mirrors the ordering in setBit: shifting by 7 - pos%8 moves the high-first bit down to
        // position 0.
        int bitPos = 7 - (pos % 8);
        return (byte) ((data[bytePos] >> bitPos) & 0x1) == 1;
    }

    public byte[] getData() {
        return data;
    }
}
