/*
 * Encrypts every byte written with one RC4 instance; FilterOutputStream's other write methods end
 * in these two overrides, so no byte bypasses the cipher.
 */
package com.velvalin.crypto;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * <p/>
 * {@link java.io.OutputStream} that encrypts the bytes written to the underlying stream with {@link RC4}.
 *
 */
public class RC4OutputStream extends FilterOutputStream
{
    private final RC4 rc4;

    public RC4OutputStream(byte[] key, OutputStream out)
    {
        super(out);
        this.rc4 = new RC4(key);
    }

    public void write(int b) throws IOException
    {
        // Masking reduces a negative int to its low byte, the 0 to 255 range crypt works in.
        out.write(rc4.crypt(b & 0xff));
    }

    /** encrypts a copy, leaving the caller's bytes unchanged */
    public void write(byte[] b, int off, int len) throws IOException
    {
        byte[] buf = new byte[len];
        System.arraycopy(b, off, buf, 0, len);
        rc4.crypt(buf, 0, len);
        out.write(buf, 0, len);
    }
}
