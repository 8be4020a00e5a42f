/*
 * An abstract InputStream that decodes DataInput's big-endian primitives straight from its own
 * read methods and counts the bytes it has consumed in position. Subclasses supply read(). Each
 * primitive reader pulls its bytes through read() and then advances position by the bytes it
 * decoded. Wider and derived readers (readLong, readUnsignedInt, readFloat, readDouble,
 * read6ByteUnsignedLong) are built on readInt and readShort, so every byte is counted exactly
 * once, by the primitive that read it. readUTF hands decoding to DataInputStream, which calls back
 * into readUnsignedShort and readFully.
 */
package com.velvalin.core.util;

import java.io.DataInput;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Simple abstract extension of InputStream that implements DataInput.  Similar
 * in spirit to DataInputStream, but not wrapping another input stream instance.
 **/
abstract public class InputDataStream extends InputStream implements DataInput
{
    /**
     * Running count of bytes consumed through the DataInput methods. Plain read() calls made
     * directly by a caller do not advance it.
     */
    long position = 0;
    
    public void readFully(byte b[])
        throws IOException
    {
        readFully(b, 0, b.length);
    }

    public void readFully(byte b[], int off, int len)
        throws IOException
    {
        if (len < 0)
            throw new IndexOutOfBoundsException();
        
        int n = 0;
        // read may return fewer bytes than asked for, so the loop keeps reading until len bytes
        // have arrived. A negative count means the stream ended early. position advances only once
        // the whole length has been read.
        while (n < len) {
            int count = read(b, off + n, len - n);
            if (count < 0)
                throw (new EOFException());
            n += count;
        }
        position += n;
    }

    public int skipBytes(int n)
        throws IOException
    {
        int total = 0;
        int cur = 0;

        // skip may move fewer bytes than requested, so the loop repeats until n is reached or skip
        // returns zero or less. The result can be below n, and it is 0 when n <= 0.
        while ((total<n) && ((cur = (int) skip(n-total)) > 0)) {
            total += cur;
        }
        position += total;
        return total;
    }

    public boolean readBoolean()
        throws IOException
    {
        int ch = read();
        if (ch < 0)
            throw new EOFException();
        position++;
        return (ch != 0);
    }

    public byte readByte()
        throws IOException
    {
        int ch = read();
        if (ch < 0)
            throw new EOFException();
        position++;
        return (byte)(ch);
    }

    public int readUnsignedByte()
        throws IOException
    {
        // readByte has already advanced position. The mask undoes sign extension, so the byte -1
        // becomes 255.
        return readByte() & 0xff;
    }

    public short readShort()
        throws IOException
    {
        int ch1 = read();
        int ch2 = read();
        // read returns -1 at end of stream, and its sign bit survives the OR, while real bytes lie
        // in 0..255. A negative result therefore means at least one byte was missing.
        if ((ch1 | ch2) < 0)
            throw new EOFException();
        position += 2;
        // Big-endian: the bytes 0x12, 0x34 give 0x1234. The short cast takes its sign from the
        // high byte, so 0xFF, 0xFE gives -2.
        return (short)((ch1 << 8) + (ch2 << 0));
    }

    public int readUnsignedShort()
        throws IOException
    {
        return readShort() & 0xffff;
    }

    public char readChar()
        throws IOException
    {
        int ch1 = read();
        int ch2 = read();
        if ((ch1 | ch2) < 0)
            throw new EOFException();
        position += 2;
        return (char)((ch1 << 8) + (ch2 << 0));
    }

    public int readInt()
        throws IOException
    {
        int ch1 = read();
        int ch2 = read();
        int ch3 = read();
        int ch4 = read();
        if ((ch1 | ch2 | ch3 | ch4) < 0)
            throw new EOFException();
        position += 4;
        // The first byte is the most significant. For example, 00 00 01 00 gives 256.
        return ((ch1 << 24) + (ch2 << 16) + (ch3 << 8) + (ch4 << 0));
    }
    
    public long readUnsignedInt()
        throws IOException
    {
        // Widens to long without sign extension. An int of -1 becomes 4294967295.
        return readInt() & 0xffffffffl;
    }
    
    public long read6ByteUnsignedLong()
        throws IOException
    {
        // Reads two bytes for the high 16 bits, then four for the low 32. For example, 00 01 00 00
        // 00 02 gives 4294967298.
        return (((long)readUnsignedShort()) << 32) | (readInt() & 0xffffffffl);
    }

    public long readLong()
        throws IOException
    {
        // The low word is masked so that a negative int cannot borrow from the high word. The
        // addition then acts as a bitwise OR of the two halves.
        return (((long)readInt()) << 32) + (readInt() & 0xffffffffl);
    }

    public float readFloat()
        throws IOException
    {
        return Float.intBitsToFloat(readInt());
    }

    public double readDouble()
        throws IOException
    {
        return Double.longBitsToDouble(readLong());
    }

    public String readLine()
        throws IOException
    {
        // :Todo: IMPLEMENT ME
	throw new UnsupportedOperationException();
    }

    public String readUTF()
        throws IOException
    {        
        String out = java.io.DataInputStream.readUTF(this);
        // The two length bytes and the string bytes are already counted by
        // readUnsignedShort() and readFully().
        return out;
    }
    
    /**
     * Package-private access to the consumed-byte count.
     */
    long getPosition() {
        return position;
    }
}
