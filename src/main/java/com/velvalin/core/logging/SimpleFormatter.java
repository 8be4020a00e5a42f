package com.velvalin.core.logging;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.logging.Formatter;
import java.util.logging.LogRecord;

public class SimpleFormatter extends Formatter {

    private static final String lineSeparator = System.getProperty("line.separator");
	/**
	 * When set, every record gets the full date line and none gets the short time.
	 */
	private static final Boolean alwaysLogDate = Boolean.getBoolean("com.velvalin.core.logging.alwaysLogDate");

	private final DateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss.SSS z");
	private final DateFormat timeFormat = new SimpleDateFormat("HH:mm:ss.SSS");
	/**
	 * Null until the first record is formatted, then reused for every later record.
	 */
	private Date date;
    /**
     * The two calendars are swapped after each record, so lastDateCal always holds the previous
     * record's time without allocating new ones.
     */
    private Calendar lastDateCal = new GregorianCalendar();
    private Calendar thisDateCal = new GregorianCalendar();

    @Override
	public synchronized String format(LogRecord lr) {
        String sourceClassName = lr.getSourceClassName();
        int ix = sourceClassName != null ? sourceClassName.lastIndexOf('.') : -1;
        // A source class without a dot is kept whole, and a null one ends up as "null" in the
        // header.
        String className = ix > 0 ? sourceClassName.substring(ix+1) : sourceClassName;

        StringBuffer fl = new StringBuffer();
        fl.append('[');
        // INFO gives "I" and WARNING "W", while FINE, FINER and FINEST all give "F".
        fl.append(lr.getLevel().getName().substring(0, 1)).append(" ");
        fl.append(className).append('.').append(lr.getSourceMethodName());

        if(date == null) {
            date = new Date(lr.getMillis());
            lastDateCal.setTime(date);
            StringBuffer otl = new StringBuffer(fl.toString());
            fl = new StringBuffer();
            fl.append("[I current date: ").append(dateFormat.format(date)).append("]").append(lineSeparator);
            fl.append(otl.toString());
        }
        else {
            date.setTime(lr.getMillis());
            thisDateCal.setTime(date);
            // Example: a record at 10:59:59 followed by one at 11:00:00 changes the hour, so the
            // second one is preceded by the date line.
            if(timeChanged(Calendar.HOUR_OF_DAY) || timeChanged(Calendar.DAY_OF_MONTH) || alwaysLogDate) {
            	StringBuffer otl = new StringBuffer(fl.toString());
                fl = new StringBuffer();
                fl.append("[I current date: ").append(dateFormat.format(date)).append("]").append(lineSeparator);
                fl.append(otl.toString());
            }
            else {
                fl.append(" ").append(timeFormat.format(date));
            }
            Calendar t = lastDateCal;
            lastDateCal = thisDateCal;
            thisDateCal = t;
        }
        fl.append("] ");

        fl.append(formatMessage(lr)).append(lineSeparator);
        if(lr.getThrown() != null) {
			try {
				StringWriter sw = new StringWriter();
				PrintWriter pw = new PrintWriter(sw);
		        lr.getThrown().printStackTrace(pw);
		        pw.close();
		        fl.append(sw.toString());
			} catch (Exception e) {
				//nothing we can do about this
			}
		}
        return fl.toString();
    }

    private boolean timeChanged(int field) {
        return thisDateCal.get(field) != lastDateCal.get(field);
    }
}
