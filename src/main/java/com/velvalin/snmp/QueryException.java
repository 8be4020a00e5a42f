package com.velvalin.snmp;

/**
 * <p>
 * Exception to be thrown when a query to an SNMP agent fails.  The subclasses
 * tell the reasons apart: timeouts, unreachable ports, error status from the
 * agent and authentication problems.
 * </p>
 *
 */
public class QueryException extends Exception
{
	public QueryException(final String message)
	{
		super(message);
	}

	/**
	 * Keeps the underlying exception as the cause.
	 */
	public QueryException(final String message, final Exception cause)
	{
		super(message, cause);
	}
}
