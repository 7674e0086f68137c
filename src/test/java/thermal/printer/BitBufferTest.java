/*
 * Tests BitBuffer: appended bits fill each byte from its top bit down, getBit and setBit address
 * bits by index, and clear sets the length back to zero without zeroing the bytes. Reads are
 * allowed only below the written length, while indices outside the allocated size fail as illegal
 * arguments.
 */
package thermal.printer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.nio.BufferUnderflowException;
import java.util.Arrays;

import org.junit.Test;

public class BitBufferTest {

    @Test
    public void bitsAreStoredMostSignificantFirstAndClearedOneAtATime() {
        BitBuffer buffer = BitBuffer.allocate(16);
        // 10100000 is 0xA0 and 00111111 is 0x3F.
        for (char bit : "1010000000111111".toCharArray()) {
            buffer.append(bit == '1');
        }
        assertEquals(16, buffer.getLength());
        assertArrayEquals(new byte[] {(byte) 0xA0, 0x3F}, Arrays.copyOf(buffer.getData(), 2));
        assertTrue(buffer.getBit(2));
        assertFalse(buffer.getBit(3));

        // Bit 10 is the third bit of the second byte, worth 0x20 there, so 0x3F becomes 0x1F.
        buffer.setBit(10, false);
        assertArrayEquals(new byte[] {(byte) 0xA0, 0x1F}, Arrays.copyOf(buffer.getData(), 2));
    }

    @Test
    public void clearKeepsTheBytesAndOnlyWrittenBitsCanBeRead() {
        BitBuffer buffer = BitBuffer.allocate(8);
        buffer.append(true);
        buffer.append(true);
        buffer.clear();
        assertEquals(0, buffer.getLength());
        // The two ones appended before clear are still there as 11000000, that is 0xC0.
        assertEquals((byte) 0xC0, buffer.getData()[0]);
        assertThrows(BufferUnderflowException.class, () -> buffer.getBit(0));

        // Later appends overwrite the kept bytes bit by bit.
        buffer.append(false);
        // Writing false at index 0 clears only the top bit: 0xC0 becomes 0x40.
        assertEquals((byte) 0x40, buffer.getData()[0]);
        assertFalse(buffer.getBit(0));
        // Only one bit has been written since clear, so index 1 underflows although its byte still
        // holds a one.
        assertThrows(BufferUnderflowException.class, () -> buffer.getBit(1));
        assertThrows(IllegalArgumentException.class, () -> buffer.getBit(-1));
        // Indices below 0 or at 8 and above, outside the 8 allocated bits, are refused as illegal
        // arguments rather than underflow.
        assertThrows(IllegalArgumentException.class, () -> buffer.setBit(8, true));
    }
}
