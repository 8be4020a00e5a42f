/*
 * Represents one syslog notification and converts between it and BSD-style syslog bytes. parse
 * checks the "<PRI>" header and splits PRI into facility and severity. It records the receive
 * time, then tries parseBSDTimestamp on the bytes right after '>' to get the device time. Finally
 * it removes an "Original Address=" token from the text and resolves that token into the subject
 * address. make does the reverse, writing the priority, a formatted timestamp, an optional
 * hostname and the body. Both directions share one SimpleDateFormat, which is not thread-safe, so
 * each locks on it.
 */
package com.velvalin.syslog;

import com.velvalin.remotemonitoring.NotificationMessage;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Map;

/**
 * Basic syslog message.
 */
public class SyslogMessage implements NotificationMessage {

	private static final long serialVersionUID = 211909419925941513L;

	int         facility;
	int         severity;
	long        id;
	/**
	 * Stays -1 until the full constructor or parse sets it; parse stores the local receive time
	 * here.
	 */
	long        timestamp       = -1;
	String      text;
	InetAddress subjectAddress;
	InetAddress sourceAddress;
	boolean     acknowledged;
	/**
	 * Left at 0 when the device's own timestamp could not be parsed.
	 */
	long        deviceTime      = 0;

	// facilities
	public static final int FACILITY_KERNEL           = 0;
	public static final int FACILITY_USER             = 1;
	public static final int FACILITY_MAIL             = 2;
	public static final int FACILITY_SYSTEM_DAEMONS   = 3;
	public static final int FACILITY_SECURITY_AUTH_1  = 4;
	public static final int FACILITY_SYSLOG_INTERNAL  = 5;
	public static final int FACILITY_LINE_PRINTER     = 6;
	public static final int FACILITY_NETWORK_NEWS     = 7;
	public static final int FACILITY_UUCP             = 8;
	public static final int FACILITY_CLOCK            = 9;
	public static final int FACILITY_SECURITY_AUTH_2  = 10;
	public static final int FACILITY_FTP              = 11;
	public static final int FACILITY_NTP              = 12;
	public static final int FACILITY_LOG_AUDIT        = 13;
	public static final int FACILITY_LOG_ALERT        = 14;
	public static final int FACILITY_CLOCK_DAEMON     = 15;
	public static final int FACILITY_LOCAL_USE_0      = 16;
	public static final int FACILITY_LOCAL_USE_1      = 17;
	public static final int FACILITY_LOCAL_USE_2      = 18;
	public static final int FACILITY_LOCAL_USE_3      = 19;
	public static final int FACILITY_LOCAL_USE_4      = 20;
	public static final int FACILITY_LOCAL_USE_5      = 21;
	public static final int FACILITY_LOCAL_USE_6      = 22;
	public static final int FACILITY_LOCAL_USE_7      = 23;

	/**
	 * Position is the facility number, so this order must match the FACILITY_ constants for
	 * getFacilityText and getFacilityId to agree.
	 */
	static String [] facilityNames = 
	{
      "kernel", "user", "mail", "system_daemons", "sec_auth_1", "syslog_internal",
      "line_printer", "network_news", "uucp", "clock", "sec_auth_2", "ftp",
      "ntp", "log_audit", "log_alert", "clock_daemon", "local_use_0",
      "local_use_1", "local_use_2", "local_use_3", "local_use_4", "local_use_5",
      "local_use_6", "local_use_7"
	};

	// severities
	public static final int SEVERITY_EMERGENCY        = 0;
	public static final int SEVERITY_ALERT            = 1;
	public static final int SEVERITY_CRITICAL         = 2;
	public static final int SEVERITY_ERROR            = 3;
	public static final int SEVERITY_WARNING          = 4;
	public static final int SEVERITY_NOTICE           = 5;
	public static final int SEVERITY_INFORMATIONAL    = 6;
	public static final int SEVERITY_DEBUG            = 7;

	/**
	 * Indexed by severity number, in the same order as the SEVERITY_ constants.
	 */
	static String [] severityNames = 
	{
      "emergency", "alert", "critical", "error", "warning", "notice",
      "informational", "debug"
	};

	public static String getFacilityText(int n)
	{
		// Any value outside 0..23, such as -1 or 24, maps to "unknown" instead of throwing.
		if(n >= 0 && n < facilityNames.length)
		{
			return facilityNames[n];
		}
		else
		{
			return "unknown";
		}
	}

	public static String getSeverityText(int n)
	{
		if(n >= 0 && n < severityNames.length)
		{
			return severityNames[n];
		}
		else
		{
			return "unknown";
		}
	}

	/**
	 * Matching is exact and case-sensitive; an unknown or null name gives -1.
	 */
	public static int getFacilityId(String sf)
	{
		for(int i = 0; i < facilityNames.length; i++)
		{
			if(facilityNames[i].equals(sf))
			{
				return i;
			}
		}

		return -1;
	}

	public static int getSeverityId(String sf)
	{
		for(int i = 0; i < severityNames.length; i++)
		{
			if(severityNames[i].equals(sf))
			{
				return i;
			}
		}

		return -1;
	}

	public int getFacility()
	{
		return facility;
	}

	public int getSeverity()
	{
		return severity;
	}

	public boolean isAcknowledged()
	{
		return acknowledged;
	}

	public void setAcknowledged(boolean f)
	{
		acknowledged = f;
	}

	public int getFamily()
	{
		// syslog family
		return SYSLOG;
	}

	public String getClassificationString()
	{
		return makeClassificationString(severity, facility);
	}

	/**
	 * Severity comes first here, so severity 3 with facility 4 gives "<3.4>", not the wire PRI
	 * value.
	 */
	public static String makeClassificationString(int severity, 
		int facility)
	{
		StringBuilder result = new StringBuilder();

		result.append('<');
		result.append(severity);
		result.append('.');
		result.append(facility);
		result.append('>');

		return result.toString();
	}

	public InetAddress getSourceAddress()
	{
		return sourceAddress;
	}

	public InetAddress getSubjectAddress()
	{
		return subjectAddress;
	}

	public long getTimestamp()
	{
		return timestamp;
	}

	public long getDeviceTime()
	{
		return deviceTime;
	}

	public void setDeviceTime(long tme)
	{
		deviceTime = tme;
	}

	public String getText()
	{
		return text;
	}

	/**
	 * Syslog messages carry no variable bindings, so getBindingMap returns null.
	 */
	public boolean supportsBindings()
	{
		return false;
	}

	public Map getBindingMap()
	{
		return null;
	}

	public long getID()
	{
		return id;
	}

	public void setID(long i)
	{
		id = i;
	}

	/**
	 * Unknown severity or facility numbers appear as "unknown" rather than failing.
	 */
	public String getOperatorMessageText()
	{
		return "sev=" + getSeverityText(severity) + " fac=" + 
			getFacilityText(facility) + " " + text;
	}

	// Parses BSD-form (non-RFC-5424) timestamps from a message. This
	// requires all fields to be specified; the current year is assumed.

	private static final int bsdDateLength = 
		"MMM dd HH:mm:ss".length();
	/**
	 * Shared by parse and make; every use must hold its monitor.
	 */
	private static final SimpleDateFormat bsdDateFormat = 
		new SimpleDateFormat("MMM dd HH:mm:ss", Locale.ROOT);

	static Date parseBSDTimestamp(byte [] msg, int start)
	{
		// Needs more than 15 bytes after start because 16 bytes are copied, the date plus one
		// following byte.
		if((msg.length - start) > bsdDateLength)
		{
			String s = new String(msg, start, bsdDateLength + 1);

			try
			{
				Date date;

				synchronized(bsdDateFormat)
				{
					// parse(String) stops after the pattern and ignores the trailing byte, but a
					// malformed date throws ParseException and yields null.
					Date parsed = bsdDateFormat.parse(s);
			
					GregorianCalendar cal = new GregorianCalendar();

					// The pattern has no year, so the parsed date lands in 1970; the current year
					// is read first and then put back. For example, "Mar 05 10:00:00 " becomes
					// March 5 of this year.
					int amend = cal.get(Calendar.YEAR);
					cal.setTime(parsed);
					cal.set(Calendar.YEAR, amend);

					date = cal.getTime();
				}

				return date;
			}
			catch(ParseException e)
			{
			}
		}

		return null;
	}

	public SyslogMessage(String text, InetAddress subject, 
		InetAddress source, long at, int facility, int severity)
	{
		this.text           = text;
		this.subjectAddress = subject;
		this.sourceAddress  = source;
		this.timestamp      = at;
		this.facility       = facility;
		this.severity       = severity;
	}


	// create a syslog string with the given msg body
	public static byte [] make(long timestamp, String hostname, String msg, 
		int facility, int severity)
	{
		synchronized(bsdDateFormat)
		{
			String timestampString = bsdDateFormat.format(new Date(timestamp));
			// PRI packs facility into the upper bits: facility 4 with severity 2 gives (4<<3)|2 =
			// 34, written as "<34>".
			String priority = Integer.toString((facility << 3) | severity);

			// size the buffer for the required characters
			int length = 2 + priority.length() + timestampString.length() +
				1 + msg.length();
			// The length is only a capacity hint: 2 for the angle brackets and 1 for the space
			// before msg, plus a space and the hostname when present.
			if(hostname != null)
			{
				length += 1 + hostname.length();
			}

			StringBuilder buffer = new StringBuilder(length);

			buffer.append('<');
			buffer.append(priority);
			buffer.append('>');
			buffer.append(timestampString);
			if(hostname != null)
			{
				buffer.append(' ');
				buffer.append(hostname);
			}
			buffer.append(' ');
			buffer.append(msg);

			return buffer.toString().
				getBytes(StandardCharsets.UTF_8);
		}
	}

	/**
	 * Stamps the message with the current time and omits the hostname.
	 */
	public static byte [] make(String msg, int facility, int severity)
	{
		return make(new Date().getTime(), null, msg, facility, severity);
	}

	/**
	 * Used by parse, which fills in the fields directly.
	 */
	public SyslogMessage()
	{
	}

	// build a message from a syslog message buffered data. It should
	// start with '<'

	public static SyslogMessage parse(byte [] buf, int index)
		throws IOException
	{
		// An index at or past the end of buf is rejected the same way as a missing '<'.
		if(index >= buf.length || buf[index] != (byte)'<')
		{
			throw new SyslogFormatException("syslog from {0} must start with '<'");
		}

		// Start with a 'tabular rasa'

		SyslogMessage msg = new SyslogMessage();

		// scan to '>'

		int i;
		int limit = -1;

		// Only four bytes after '<' are scanned, so PRI holds at most three digits; "<1234>" fails
		// with "'>' not seen".
		for(i = index + 1; i < index + 5 && i < buf.length; i++)
		{
			byte c = buf[i];

			if(c == '>')
			{
				limit = i;
				break;
			}
			else if(c >= '0' && c <= '9')
			{
			}
			else
			{
				throw new IOException("Syslog PRI is not a digit");
			}
		}

		if(limit == -1)
		{
			throw new IOException("'>' not seen");
		}

		// Rejects an empty header "<>".
		if(limit == index + 1)
		{
			throw new IOException("no PRI value");
		}

		// ready to work on it, pull out this priority field

		int pri = Integer.parseInt(new String(buf, index + 1, limit - index - 1));

		// For "<34>", facility is (34 & 0xf8) >> 3 = 4 and severity is 34 & 7 = 2. Bits above the
		// eighth are dropped by the mask.
		msg.facility = (pri & 0xf8) >> 3;
		msg.severity = pri & 0x07;

		// 'timestamp' is our receive time; the device's own time, if it
		// can be parsed, goes to 'deviceTime'.

		msg.timestamp = System.currentTimeMillis();      

		// See if we can parse out the device's timestamp.

		Date d;

		// The device timestamp, if any, must start right after '>'.
		if((d = parseBSDTimestamp(buf, limit + 1)) != null)
		{
			msg.deviceTime = d.getTime();
		}

		// the text is everything after the PRI field

		msg.text = new String(buf, limit + 1, buf.length - (limit+1));

		// The text still contains the header timestamp and any hostname; only the address token is
		// cut out.
		String tagnext = "Original Address=";
		int lo = msg.text.indexOf(tagnext);

		if(lo != -1)
		{
			int hi = msg.text.indexOf(' ', lo + tagnext.length());
			String tag;

			// When the token ends the text, it is dropped with the one character before it; a
			// token at position 0 leaves the text empty.
			if(hi == -1)
			{
				tag = msg.text.substring(lo);
				msg.text = msg.text.substring(0, Math.max(lo-1, 0));
			}
			else
			{
				tag = msg.text.substring(lo, hi);
				msg.text = msg.text.substring(0, lo) + msg.text.substring(hi+1);
			}

			// get address, should be resolvable

			String saddr = tag.substring(tag.indexOf('=') + 1);

			try
			{
				// getByName may need a name lookup; if that fails, subjectAddress stays null and
				// the message is still returned.
				msg.subjectAddress = InetAddress.getByName(saddr);
			}
			catch(UnknownHostException e)
			{
				System.err.println("invalid subject address: " + saddr);
			}
		}

		return msg;
	}

	public String toString()
	{
		// Shows facility both by name and by number, so out-of-range values stay visible next to
		// "unknown".
		return "<" + "SyslogMsg: sev=" + getSeverityText(severity) + 
			" fac=" + 
			getFacilityText(facility) + "(" +  facility + ")>";
	}
}
