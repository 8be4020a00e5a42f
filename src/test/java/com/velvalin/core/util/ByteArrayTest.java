/*
 * Writes values through a ByteArray's output stream, reads them back through its input stream over
 * the same array, and checks the big-endian byte layout, the six-byte long, and zeroing of a byte
 * range.
 */
package com.velvalin.core.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.EOFException;

import org.junit.Test;

public class ByteArrayTest {

    /**
     * The expected EOFException comes from the final readByte, once every written value has been
     * read back.
     */
    @Test(expected = EOFException.class)
    public void valuesWrittenBigEndianReadBackUntilEnd() throws Exception {
        ByteArray a = new ByteArray();
        a.outputStream.writeShort(-2);
        a.outputStream.writeInt(0x01020304);
        a.outputStream.write6ByteLong(0x0000123456789abcL);
        a.outputStream.writeLong(-5L);
        a.outputStream.writeUTF("h\u00e9");
        a.outputStream.writeDouble(1.5);
        // Index 2 follows the two-byte short, so it holds the high byte of 0x01020304, which is
        // 0x01.
        assertEquals(0x01, a.array[2]);
        assertEquals(-2, a.inputStream.readShort());
        assertEquals(0x01020304, a.inputStream.readInt());
        assertEquals(0x123456789abcL, a.inputStream.read6ByteUnsignedLong());
        assertEquals(-5L, a.inputStream.readLong());
        assertEquals("h\u00e9", a.inputStream.readUTF());
        assertEquals(1.5, a.inputStream.readDouble(), 0);
        a.inputStream.readByte();
    }

    /** zero(start, length) clears length bytes from start */
    @Test
    public void zeroClearsLengthBytesFromStart() {
        ByteArray a = new ByteArray(new byte[] { 1, 2, 3, 4, 5, 6, 7, 8 });
        // Start 4 and length 3 clear indexes 4, 5 and 6 and leave index 7 as it was.
        a.zero(4, 3);
        assertArrayEquals(new byte[] { 1, 2, 3, 4, 0, 0, 0, 8 }, a.array);
    }
}
