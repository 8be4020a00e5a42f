package com.velvalin.denali.beanserver;

/**
 * Unchecked, so callers are not forced to declare or catch it.
 */
public class KBException
extends RuntimeException
{
	private static final long serialVersionUID = 1L;

	/**
     * Constructs a KBException with no detail message. A detail
     * message is a String that describes this particular exception.
     */
    public KBException()
    {
        // The cast selects the Throwable constructor, which leaves both cause and message null.
        super((Throwable)null);
    }

    /**
     * Constructs a KBException with the specified detail message.
     * A detail message is a String that describes this particular
     * exception.
     * @param message the String that contains a detailed message
     */
    public KBException(String message)
    {
        super(message);
    }

    public KBException(Throwable cause)
    {
		super(cause);
    }

    /**
     * The argument order is cause then message, the reverse of RuntimeException's.
     */
    public KBException(Throwable cause, String message)
    {
		super(message, cause);
    }
}
