package com.velvalin.snmp;

/**
 * An exception indicating an SNMP authentication or authorization problem.
 */
public class AuthenticationException extends QueryException {
	/**
	 * Package-private, so only code in this package raises it; outside callers see it through
	 * QueryException.
	 */
	AuthenticationException(String message) {
		super(message);
	}
}
