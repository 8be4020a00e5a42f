package com.velvalin.snmp;

/**
 * <p>
 * Exception to be thrown when a query fails cause a port calls back to
 * indicate its unavailable.
 * </p>
 *
 */
public class PortUnreachableException extends QueryException
{
    /**
     * Constructs a port unreachable exception with
     * a message.
     * @param message an explanation of the problem.
     */
    PortUnreachableException(String message) {
        super(message);
    }

    /**
     * Both constructors are package-private; this one keeps the underlying exception as the cause.
     */
    PortUnreachableException(String message, Exception cause) {
        super(message, cause);
    }

}
