package com.velvalin.core.logging;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Formatter;
import java.util.logging.LogRecord;

/**
 * The default ("detail") format: "[LEVEL date time Class.method] message", then any stack trace.
 * For example "[INFO 2024.05.01 10:15:02.123 ThreadPool.start] message".
 */
public class DefaultFormatter extends Formatter {
    private static final String lineSeparator = System.getProperty("line.separator");

    private final DateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss.SSS");
    private final Date date = new Date();

    @Override
    public synchronized String format(LogRecord lr) {
        StringBuffer sb = new StringBuffer();
        sb.append('[').append(lr.getLevel().getName()).append(' ');
        date.setTime(lr.getMillis());
        sb.append(dateFormat.format(date)).append(' ');
        sb.append(source(lr)).append("] ");
        sb.append(formatMessage(lr)).append(lineSeparator);
        appendThrown(sb, lr);
        return sb.toString();
    }

    /**
     * "Class.method" with the class name cut to its last part; the logger name when the record
     * has no source class.
     */
    static String source(LogRecord lr) {
        String sourceClassName = lr.getSourceClassName();
        if (sourceClassName == null) {
            return lr.getLoggerName();
        }
        int ix = sourceClassName.lastIndexOf('.');
        String className = ix > 0 ? sourceClassName.substring(ix + 1) : sourceClassName;
        return lr.getSourceMethodName() == null ? className : className + '.' + lr.getSourceMethodName();
    }

    static void appendThrown(StringBuffer sb, LogRecord lr) {
        if (lr.getThrown() != null) {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            lr.getThrown().printStackTrace(pw);
            pw.close();
            sb.append(sw.toString());
        }
    }
}
