/*
 * Prints a line made of "set TIME_STAMP=" and the current local time as
 * year-month-day-hour-minute, either to a named file or to standard output; the command-line entry
 * point takes the file name from a -filename option.
 */
package com.velvalin.core.util;

import com.velvalin.core.CmdLineArgHandler;

import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class TimeStampEnvVarSetter {

	/**
	 * Class constructor
	 */
	public TimeStampEnvVarSetter() {
		super();
	}

	public static void createDirVar(String filename) {
		StringBuffer sb = new StringBuffer();
		sb.append("set TIME_STAMP=");
		appendTimeStamp(sb, filename);
	}

	/**
	 * Appends the current time as yyyy-MM-dd-HH-mm and prints the buffer to the
	 * given file, or to standard output when no file is given.
	 */
	public static void appendTimeStamp(StringBuffer sb, String filename) {
		GregorianCalendar cal = new GregorianCalendar();
		sb.append(cal.get(Calendar.YEAR));
		sb.append("-");
		// Adding 100 and dropping the first digit zero-pads to two digits; MONTH is zero-based, so
		// March gives 2 + 1 + 100 = 103, then "03".
		sb.append(Integer.toString(100 + cal.get(Calendar.MONTH) + 1).substring(1));
		sb.append("-");
		sb.append(Integer.toString(100 + cal.get(Calendar.DAY_OF_MONTH)).substring(1));
		sb.append("-");
		sb.append(Integer.toString(100 + cal.get(Calendar.HOUR_OF_DAY)).substring(1));
		sb.append("-");
		sb.append(Integer.toString(100 + cal.get(Calendar.MINUTE)).substring(1));
		// A null file name prints to standard output instead.
		if (filename == null) {
			System.out.println(sb.toString());
		} else {
			try {
				PrintStream ps = new PrintStream(new FileOutputStream(filename));
				ps.println(sb.toString());
			} catch (Exception e) {
				System.out.println(e);
			}
		}
	}

	public static void main(CmdLineArgHandler clah) {
		createDirVar(clah.getOptionValue("-filename"));
	}

	public static void main(String[] argv) {
		main(new CmdLineArgHandler(argv));
		System.exit(0);
	}
}
