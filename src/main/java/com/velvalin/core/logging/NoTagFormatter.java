/*
 * Formats a record as only its localized, parameter-substituted message and a line separator,
 * followed by the stack trace of any attached throwable; no level, source class, method or time is
 * written.
 */
package com.velvalin.core.logging;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.logging.Formatter;
import java.util.logging.LogRecord;

public class NoTagFormatter extends Formatter {
	private static final String lineSeparator = System.getProperty("line.separator");

	public NoTagFormatter() {
	}

	@Override
	public String format(LogRecord lr) {
        String sourceClassName = lr.getSourceClassName();
        int ix = sourceClassName != null ? sourceClassName.lastIndexOf('.') : -1;
        String className = ix > 0 ? sourceClassName.substring(ix+1) : sourceClassName;

        StringBuffer sb = new StringBuffer();
        sb.append(formatMessage(lr)).append(lineSeparator);
		// The trace is printed into a StringWriter so it ends up in the returned string; if that
		// fails, the message is still returned without the trace.
		if(lr.getThrown() != null) {
			try {
				StringWriter sw = new StringWriter();
				PrintWriter pw = new PrintWriter(sw);
		        lr.getThrown().printStackTrace(pw);
		        pw.close();
		        sb.append(sw.toString());
			} catch (Exception e) {
				//nothing we can do about this
			}
		}
        return sb.toString();
    }
}
