package com.velvalin.core.logging;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

/**
 * The log file that LogWrangler redirects System.out and System.err into. Files are named
 * prefix + the current time in pattern + ".log", e.g. "/var/log/app-2024-05-01-10-15-02.log"
 * for prefix "/var/log/app-". After limit bytes the stream goes on in a new file; of the files
 * it wrote, only the newest count are kept. Write failures never reach the writer (it is
 * System.err): they go to the exception listeners, and the output is dropped.
 */
public class LogFileStream extends OutputStream {
    private static final String DEFAULT_PATTERN = "yyyy-MM-dd-HH-mm-ss";
    private static final long DEFAULT_LIMIT = 10000000L;
    private static final int DEFAULT_COUNT = 10;

    private final String prefix;
    private final SimpleDateFormat timeFormat;
    private final long limit;
    private final int count;
    /** The console as it was before LogWrangler redirected it. */
    private final PrintStream console = System.out;
    private final LinkedList<File> files = new LinkedList<File>();
    private final List<LogFileStreamExceptionListener> listeners = new ArrayList<LogFileStreamExceptionListener>();
    private File file;
    private OutputStream out;
    private long written;
    private byte[] preamble;

    /**
     * Returns null when prefix is null or empty, i.e. file logging is not configured. A missing or
     * bad limit or count takes the default (10000000 bytes, 10 files). With append, a file of the
     * same name is continued; otherwise a "-1", "-2"... suffix makes the name new.
     */
    public static LogFileStream getNewInstance(String prefix, String pattern, String limit, String count, boolean append) {
        if (prefix == null || prefix.length() == 0) {
            return null;
        }
        return new LogFileStream(prefix, pattern == null ? DEFAULT_PATTERN : pattern,
                parse(limit, DEFAULT_LIMIT), (int) parse(count, DEFAULT_COUNT), append);
    }

    private static long parse(String s, long dflt) {
        try {
            long v = s == null ? dflt : Long.parseLong(s.trim());
            return v > 0 ? v : dflt;
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    private LogFileStream(String prefix, String pattern, long limit, int count, boolean append) {
        this.prefix = prefix;
        this.timeFormat = new SimpleDateFormat(pattern);
        this.limit = limit;
        this.count = count;
        openNewFile(append);
    }

    public synchronized String getOutputFileName() {
        return file.getPath();
    }

    /**
     * Writes preamble now and at the top of every later file; with logFileAndConsole also to the
     * console.
     */
    public synchronized void setPreamble(byte[] preamble, boolean logFileAndConsole) {
        this.preamble = preamble;
        writeToFile(preamble, 0, preamble.length);
        if (logFileAndConsole) {
            console.write(preamble, 0, preamble.length);
            console.flush();
        }
    }

    public synchronized void addExceptionListener(LogFileStreamExceptionListener l) {
        listeners.add(l);
    }

    public synchronized void write(int b) {
        write(new byte[] { (byte) b }, 0, 1);
    }

    public synchronized void write(byte[] b, int off, int len) {
        writeToFile(b, off, len);
        if (written >= limit) {
            openNewFile(false);
        }
    }

    public synchronized void flush() {
        if (out != null) {
            try {
                out.flush();
            } catch (IOException e) {
                fireException(e);
            }
        }
    }

    public synchronized void close() {
        if (out != null) {
            try {
                out.close();
            } catch (IOException e) {
                fireException(e);
            }
            out = null;
        }
    }

    private void writeToFile(byte[] b, int off, int len) {
        if (out == null) {
            return;
        }
        try {
            out.write(b, off, len);
            written += len;
        } catch (IOException e) {
            fireException(e);
        }
    }

    /**
     * Only the first file may continue an existing one; a rotation always starts a new file.
     */
    private void openNewFile(boolean append) {
        close();
        String base = prefix + timeFormat.format(new Date());
        File f = new File(base + ".log");
        for (int i = 1; !append && (f.exists() || files.contains(f)); i++) {
            f = new File(base + "-" + i + ".log");
        }
        file = f;
        try {
            File dir = f.getAbsoluteFile().getParentFile();
            if (dir != null) {
                dir.mkdirs();
            }
            written = append ? f.length() : 0;
            out = new FileOutputStream(f, append);
        } catch (IOException e) {
            fireException(e);
            return;
        }
        files.remove(f);
        files.add(f);
        while (files.size() > count) {
            files.removeFirst().delete();
        }
        if (preamble != null) {
            writeToFile(preamble, 0, preamble.length);
        }
    }

    private void fireException(IOException e) {
        for (LogFileStreamExceptionListener l : new ArrayList<LogFileStreamExceptionListener>(listeners)) {
            l.logFileStreamException(e);
        }
    }
}
