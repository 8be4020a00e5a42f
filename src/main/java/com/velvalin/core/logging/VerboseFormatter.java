package com.velvalin.core.logging;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Formatter;
import java.util.logging.LogRecord;

/**
 * The most detailed format: "[LEVEL date time zone #sequence thread=id logger Class.method]
 * message", then any stack trace.
 */
public class VerboseFormatter extends Formatter {
    private static final String lineSeparator = System.getProperty("line.separator");

    private final DateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss.SSS z");
    private final Date date = new Date();

    @Override
    public synchronized String format(LogRecord lr) {
        StringBuffer sb = new StringBuffer();
        sb.append('[').append(lr.getLevel().getName()).append(' ');
        date.setTime(lr.getMillis());
        sb.append(dateFormat.format(date));
        sb.append(" #").append(lr.getSequenceNumber());
        sb.append(" thread=").append(lr.getLongThreadID());
        sb.append(' ').append(lr.getLoggerName());
        sb.append(' ').append(DefaultFormatter.source(lr)).append("] ");
        sb.append(formatMessage(lr)).append(lineSeparator);
        DefaultFormatter.appendThrown(sb, lr);
        return sb.toString();
    }
}
