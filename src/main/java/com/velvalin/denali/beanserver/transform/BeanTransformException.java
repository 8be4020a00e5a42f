/*
 * A checked exception that the transform code throws for a bad version attribute, a Transform
 * class that cannot be loaded, or a failure while converting between beans and XML. It can carry a
 * message, a cause, or both.
 */
package com.velvalin.denali.beanserver.transform;

//----------------------------------------------------------------------------------------------

public class BeanTransformException extends Exception
{
	public BeanTransformException( String msg )
	{
		super( msg );
	}

//----------------------------------------------------------------------------------------------

	public BeanTransformException( Exception cause )
	{
		// Per Throwable(Throwable), the message becomes the cause's toString.
		super( cause );
	}

//----------------------------------------------------------------------------------------------

	public BeanTransformException( String msg, Exception cause )
	{
		super( msg, cause );
	}

//----------------------------------------------------------------------------------------------

}

//----------------------------------END OF FILE---------------------------------------------------
