/*
 * Implements one direction of an in-JVM socket as a ByteArray buffer, with a blocking reader
 * stream and a writer stream sharing it. All state changes happen while holding the buffer's
 * monitor, and every change calls notifyAll so that blocked readers or waiters in getFilledBuffer
 * recheck their condition. A close lets readers drain any remaining bytes and then see end of
 * stream. The stream-taking constructors instead build a pipe around an existing stream, with no
 * buffer and no blocking logic.
 */
package com.velvalin.net;

import com.velvalin.core.util.ByteArray;

import java.io.FilterInputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;

class LocalSocketPipe
{
    /**
     * The buffer's monitor guards its contents and both flags. It is null only for the pipes that
     * wrap a supplied stream.
     */
    private final ByteArray buffer;
    final InputStream inputStream;
    final OutputStream outputStream;
    private boolean closed;
    private boolean flushed;

    LocalSocketPipe()
    {
        this.buffer = new ByteArray(4096);
        inputStream = createInputStream();
        outputStream = createOutputStream();
    }

    LocalSocketPipe(InputStream in)
    {
        // A non-null stream becomes the input side, with no buffer and no output. A null stream
        // gives a buffer with only an output stream, whose bytes are collected through
        // getFilledBuffer.
        this.buffer = in != null ? null : new ByteArray(4096);
        inputStream = in;
        outputStream = this.buffer != null ? createOutputStream() : null;
    }

    /**
     * With no buffer, close does nothing for this pipe.
     */
    LocalSocketPipe(OutputStream out)
    {
        this.buffer = null;
        this.inputStream = null;
        this.outputStream = out;
    }

    /**
     * A close also marks the pipe as flushed, so getFilledBuffer waiters return, and notifyAll
     * wakes blocked readers, which get -1 once the buffer is empty.
     */
    void close()
    {
        if (this.buffer != null)
        {
            synchronized (this.buffer)
            {
                this.closed = true;
                this.flushed = true;
                this.buffer.notifyAll();
            }
        }
    }

    /**
     * This blocks until the writer flushes or the pipe closes, then returns the shared buffer
     * itself, which may still be empty.
     */
    ByteArray getFilledBuffer() throws IOException
    {
        if (buffer == null) throw new UnsupportedOperationException("method is not supported for this type of pipe");
        synchronized (this.buffer)
        {
            for (;;)
            {
                // wait for flush (does not require empty buffer)
                if (this.flushed) break;
                try
                {
                    this.buffer.wait();
                }
                catch (InterruptedException e)
                {
                    throw new InterruptedIOException();
                }
            }
            return this.buffer;
        }
    }

    private InputStream createInputStream()
    {
        // Reads block on the buffer monitor until bytes arrive or the pipe closes. Writers wake
        // readers on every write, so readers do not wait for a flush.
        return new FilterInputStream(this.buffer.inputStream)
        {
            public int read() throws IOException
            {
                synchronized (buffer)
                {
                    for (;;)
                    {
                        // wait for close (breaks loop) or non-empty buffer
                        if (closed || this.in.available() > 0) break;
                        try
                        {
                            buffer.wait();
                        }
                        catch (InterruptedException e)
                        {
                            throw new InterruptedIOException();
                        }
                    }
                    // Available bytes are checked before the closed flag, so data written before a
                    // close is still delivered ahead of the -1.
                    if (this.in.available() > 0) return this.in.read();
                    if (!closed) throw new IllegalStateException(); // shouldn't get here
                    return -1; // '-1' indicates end-of-stream
                }
            }

            public int read(byte[] b, int off, int len) throws IOException
            {
                synchronized (buffer)
                {
                    for (;;)
                    {
                        // wait for close (breaks loop) or non-empty buffer
                        if (closed || this.in.available() > 0) break;
                        try
                        {
                            buffer.wait();
                        }
                        catch (InterruptedException e)
                        {
                            throw new InterruptedIOException();
                        }
                    }
                    // This returns only the bytes buffered right now, which may be fewer than len.
                    if (this.in.available() > 0) return this.in.read(b, off, len);
                    if (!closed) throw new IllegalStateException(); // shouldn't get here
                    return -1; // '-1' indicates end-of-stream
                }
            }

            public int available() throws IOException
            {
                synchronized (buffer)
                {
                    return this.in.available();
                }
            }
        };
    }

    private OutputStream createOutputStream()
    {
        return new FilterOutputStream(this.buffer.outputStream)
        {
            // Writes after close fail with IOException. Each write clears flushed, so a later
            // getFilledBuffer waits for the next flush.
            public void write(int b) throws IOException
            {
                synchronized (buffer)
                {
                    if (closed) throw new IOException("Socket already closed!");
                    this.out.write(b);
                    flushed = false;
                    buffer.notifyAll();
                }
            }

            public void write(byte[] b, int off, int len) throws IOException
            {
                synchronized (buffer)
                {
                    if (closed) throw new IOException("Socket already closed!");
                    this.out.write(b, off, len);
                    flushed = false;
                    buffer.notifyAll();
                }
            }

            // Flush moves no data. It only sets the flag that getFilledBuffer waits on.
            public void flush() throws IOException
            {
                synchronized (buffer)
                {
                    flushed = true;
                    buffer.notifyAll();
                }
            }

            // Closing the writer closes the whole pipe, so the reader on the other end reaches end
            // of stream after draining.
            public void close() throws IOException
            {
                LocalSocketPipe.this.close();
            }
        };
    }
}
