/*
 * A Transform named by class name, which loads its delegate on first use with Class.forName and a
 * no-arg newInstance, then reuses that one instance. Any failure, including a class that does not
 * implement Transform, surfaces as BeanTransformException from transform. Nothing is cached after
 * a failure, so each later call tries to load again. BeanTransformManager wraps each
 * BeanTransformDefinition in one.
 */
package com.velvalin.denali.beanserver.transform;

import org.w3c.dom.Element;

//----------------------------------------------------------------------------------------------

public class DynamicTransform implements Transform
{
	private final String transformClassName;
	private Transform transform;

	public DynamicTransform( String transformClassName )
	{
		if ( transformClassName == null )
			throw new IllegalArgumentException( "transformClassName may not be null" );

		this.transformClassName = transformClassName;
	}

//----------------------------------------------------------------------------------------------

	public Element transform( Element beanNode, TransformContext context )
		throws BeanTransformException
	{
		if ( transform == null )
		{
			try
			{
				Class transClass = Class.forName( transformClassName );
				// Needs an accessible no-arg constructor; a class that does not implement
				// Transform fails here with ClassCastException, which the catch wraps.
				transform = (Transform)transClass.newInstance();
			}
			catch ( Exception e )
			{
				throw new BeanTransformException( "Error creating Transform " + transformClassName, e );
			}
		}
		return transform.transform( beanNode, context );
	}

//----------------------------------------------------------------------------------------------

	public String toString()
	{
		// Shown in the manager's debug logs and overlap messages.
		return "DynamicTransform: " + transformClassName;
	}

//----------------------------------------------------------------------------------------------

}

//----------------------------------END OF FILE---------------------------------------------------
