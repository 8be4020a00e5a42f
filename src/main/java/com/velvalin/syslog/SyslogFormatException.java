package com.velvalin.syslog;

import java.io.IOException;

/**
 * Thrown when a received datagram is not in syslog form.
 */
public class SyslogFormatException extends IOException {

	private static final long serialVersionUID = 1L;

	public SyslogFormatException(String message)
	{
		super(message);
	}
}
