/*
 * Implements DataOutput on top of OutputStream's single-byte write, which a subclass supplies.
 * Numbers are written big-endian through one shared helper, and floats and doubles are written as
 * their raw IEEE bit patterns. writeUTF builds the modified UTF-8 form, with a two-byte length
 * prefix, in one array before writing it.
 */
package com.velvalin.core.util;

import java.io.DataOutput;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UTFDataFormatException;

/**
 * Base class for writing data structures to an OutputStream.
 */

public abstract class OutputDataStream extends OutputStream implements DataOutput {

    public void writeByte(int byteValue) throws IOException {
        write(byteValue);
    }

    public void writeBoolean(boolean val) throws IOException {
        write(val ? 1 : 0);
    }

    /**
     * Write a value to the stream in network byte order, MSB first.
     */

    private void writeValueBytes(long value, int numberOfBytes) throws IOException {
        // Starts at the highest requested byte and steps down by 8 bits: writeShort(0x1234) writes
        // 0x12 then 0x34, and any bits above the requested width are dropped.
        for (int shift = (numberOfBytes - 1) * 8; shift >= 0; shift = shift - 8) {
            write((byte) ((value >>> shift) & 0xFF));
        }
    }

    public void writeShort(int val) throws IOException {
        writeValueBytes(val, 2);
    }

    public void writeChar(int val) throws IOException {
        writeValueBytes(val, 2);
    }

    public void writeInt(int val) throws IOException {
        writeValueBytes(val, 4);
    }

    /**
     * Writes only the low 48 bits, so 0x0123456789ABL becomes 01 23 45 67 89 AB and any higher
     * bits are lost.
     */
    public void write6ByteLong(long val) throws IOException {
        writeValueBytes(val, 6);
    }

    public void writeLong(long val) throws IOException {
        writeValueBytes(val, 8);
    }

    public void writeFloat(float val) throws IOException {
        writeValueBytes(Float.floatToIntBits(val), 4);
    }

    public void writeDouble(double dval) throws IOException {
        writeValueBytes(Double.doubleToLongBits(dval), 8);
    }

    public void writeChars(String str) throws IOException {
        int len = str.length();
        for (int i = 0; i < len; i++) {
            writeValueBytes(str.charAt(i), 2);
        }
    }

    public void writeBytes(String str) throws IOException {
        int len = str.length();
        for (int i = 0; i < len; i++) {
            // Keeps only the low eight bits of each char.
            write((byte) str.charAt(i));
        }
    }

    public void writeUTF(String str) throws IOException {
        int strlen = str.length();
        int utflen = 0;
        int c;

        int len = str.length();
        char[] charr = new char[len];
        int ptr = 0;
        str.getChars(0, len, charr, 0);


        for (int i = 0; i < len; i++) {
            c = charr[i];
            // Char 0 falls outside this range and takes the two-byte form, so no zero byte appears
            // in the encoded body.
            if ((c >= 0x0001) && (c <= 0x007F)) {
                utflen++;
            } else if (c > 0x07FF) {
                utflen += 3;
            } else {
                utflen += 2;
            }
        }

        // The limit counts encoded bytes, not chars, and is checked before anything is written, so
        // an oversize string leaves the stream untouched.
        if (utflen > 65535)
            throw new UTFDataFormatException();

        byte[] bytearr = new byte[utflen + 2];

        bytearr[ptr++] = (byte) ((utflen >>> 8) & 0xFF);
        bytearr[ptr++] = (byte) ((utflen >>> 0) & 0xFF);
        for (int i = 0; i < len; i++) {
            c = charr[i];
            if ((c >= 0x0001) && (c <= 0x007F)) {
                bytearr[ptr++] = (byte) c;
            } else if (c > 0x07FF) {
                bytearr[ptr++] = (byte) (0xE0 | ((c >> 12) & 0x0F));
                bytearr[ptr++] = (byte) (0x80 | ((c >> 6) & 0x3F));
                bytearr[ptr++] = (byte) (0x80 | ((c >> 0) & 0x3F));
            } else {
                // In the two-byte case, char 0xE9 gives C3 A9, so a one-char string holding it is
                // written as 00 02 C3 A9.
                bytearr[ptr++] = (byte) (0xC0 | ((c >> 6) & 0x1F));
                bytearr[ptr++] = (byte) (0x80 | ((c >> 0) & 0x3F));
            }
        }
        write(bytearr);
    }
}
