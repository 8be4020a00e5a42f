package com.velvalin.snmp;

/**
 * <p>
 * Exception to be thrown when a query fails cause it times out.
 * </p>
 *
 */
public class QueryTimeoutException extends QueryException
{
	/**
	 * Public, unlike PortUnreachableException, so other packages can create it.
	 */
	public QueryTimeoutException(final String message)
	{
		super(message);
	}
}
