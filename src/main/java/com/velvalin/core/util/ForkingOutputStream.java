package com.velvalin.core.util;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes everything to two streams, e.g. the log file and the console.
 */
public class ForkingOutputStream extends OutputStream {
    private final OutputStream a;
    private final OutputStream b;

    public ForkingOutputStream(OutputStream a, OutputStream b) {
        this.a = a;
        this.b = b;
    }

    public void write(int c) throws IOException {
        a.write(c);
        b.write(c);
    }

    public void write(byte[] buf, int off, int len) throws IOException {
        a.write(buf, off, len);
        b.write(buf, off, len);
    }

    public void flush() throws IOException {
        a.flush();
        b.flush();
    }

    public void close() throws IOException {
        try {
            a.close();
        } finally {
            b.close();
        }
    }
}
