package com.velvalin.core.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;

/**
 * A BufferedReader whose readLine never buffers more than a fixed number of characters, so
 * input without line breaks (a stream from a peer, a stray binary file) cannot exhaust memory.
 * A longer line fails with an IOException instead of being returned.
 */
public class SafeBufferedReader extends BufferedReader {

    /**
     * Longest line accepted, in characters.
     */
    private static final int MAX_LINE_LENGTH = 1024 * 1024;

    public SafeBufferedReader(Reader in) {
        super(in);
    }

    /**
     * Reads a line ended by "\n", "\r" or "\r\n", without the line end; null at end of input.
     */
    public String readLine() throws IOException {
        synchronized (lock) {
            StringBuilder sb = null;
            int c;
            while ((c = read()) != -1) {
                if (c == '\n') {
                    return sb == null ? "" : sb.toString();
                }
                if (c == '\r') {
                    // A following "\n" belongs to this line end.
                    mark(1);
                    if (read() != '\n') {
                        reset();
                    }
                    return sb == null ? "" : sb.toString();
                }
                if (sb == null) {
                    sb = new StringBuilder(80);
                }
                if (sb.length() >= MAX_LINE_LENGTH) {
                    throw new IOException("line longer than " + MAX_LINE_LENGTH + " characters");
                }
                sb.append((char) c);
            }
            return sb == null ? null : sb.toString();
        }
    }
}
