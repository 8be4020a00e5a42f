/*
 * Decrypts by running every byte read through one RC4 instance, so the reader must start from the
 * same key and stream position as the writer.
 */
package com.velvalin.crypto;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * <p/>
 * {@link java.io.InputStream} that decrypts the bytes read from the underlying stream with {@link RC4}.
 *
 */
public class RC4InputStream extends FilterInputStream
{
    private final RC4 rc4;

    public RC4InputStream(byte[] key, InputStream in)
    {
        super(in);
        this.rc4 = new RC4(key);
    }

    public int read() throws IOException
    {
        int b = in.read();
        return b < 0 ? b : rc4.crypt(b);
    }

    public int read(byte[] b, int off, int len) throws IOException
    {
        int n = in.read(b, off, len);
        // Only the n bytes actually read are decrypted; -1 at end of stream and 0 leave the buffer
        // alone.
        if (n > 0)
        {
            rc4.crypt(b, off, n);
        }
        return n;
    }

    public long skip(long n) throws IOException
    {
        long skipped = in.skip(n);
        // Each skipped byte still advances the keystream by one, so later reads stay aligned with
        // the encrypted data.
        for (long i = 0; i < skipped; i++)
        {
            rc4.crypt(0);
        }
        return skipped;
    }

    public boolean markSupported()
    {
        // The keystream cannot be rewound, so mark is a no-op that leaves the underlying stream
        // unmarked, and reset always fails.
        return false;
    }

    public void mark(int readlimit)
    {
    }

    public void reset() throws IOException
    {
        throw new IOException("mark/reset not supported");
    }
}
