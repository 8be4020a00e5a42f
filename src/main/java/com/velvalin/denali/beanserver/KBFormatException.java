package com.velvalin.denali.beanserver;

/**
 * Raised when a document cannot be parsed or validated.
 */
public class KBFormatException
extends KBException
{
	private static final long serialVersionUID = 1L;

	/**
     * Constructs a KBFormatException with no detail message. A detail
     * message is a String that describes this particular exception.
     */
    public KBFormatException()
    {
    	// The cast selects the Throwable constructor, so there is no cause and no message.
    	super((Throwable)null);
    }

	/**
	* Constructs a KBFormatException with the specified detail message.
	* A detail message is a String that describes this particular
	* exception.
	* @param message the String that contains a detailed message
	*/
    public KBFormatException(String message)
    {
    	super(message);
    }

	public KBFormatException(Throwable cause)
	{
		super(cause);
	}

	public KBFormatException(Throwable cause, String message)
	{
		// KBException keeps the same (cause, message) order.
		super(cause, message);
	}
}
