/*
 * Describes one transform rule: the bean class name it applies to, a version range from minVersion
 * to maxVersion, and the class name of the Transform to run. BeanTransformManager treats both
 * bounds as inclusive. The static block registers the four properties with XmlBeanInfo and names
 * the constructor argument order, so beans built from XML go through the public constructor and
 * its null checks. The fields are final and have no setters. BeanTransformManager.register wraps
 * the transform class name in a DynamicTransform and registers it under the bean class name for
 * this range.
 */
package com.velvalin.denali.beanserver.transform;

import com.velvalin.denali.beanserver.beans.AbstractBean;
import com.velvalin.denali.beanserver.beans.BeanVersion;
import com.velvalin.denali.beanserver.beans.ImmutableXmlBean;
import com.velvalin.denali.beanserver.beans.ReferenceInfo;
import com.velvalin.denali.beanserver.beans.StringInfo;
import com.velvalin.denali.beanserver.beans.XmlBeanInfo;

//----------------------------------------------------------------------------------------------

public class BeanTransformDefinition extends AbstractBean
		implements ImmutableXmlBean
{
	private static final long serialVersionUID = 1L;

	static
	{
		// The names given to setConstructor are in the same order as the public constructor's
		// parameters (class, min, max, transform); reordering either one alone would pass the
		// values to the wrong parameters.
		XmlBeanInfo.getBeanInfo( BeanTransformDefinition.class )
			.add( "beanClassName", StringInfo.singleLineNonEmptyString )
			.add( "transformClassName", StringInfo.singleLineNonEmptyString )
			.add( "minVersion", new ReferenceInfo( BeanVersion.class, false ))
			.add( "maxVersion", new ReferenceInfo( BeanVersion.class, false ))
			.setConstructor( new String[] { "beanClassName", "minVersion", "maxVersion", "transformClassName" });
	}

	private final String beanClassName;
	private final BeanVersion minVersion;
	private final BeanVersion maxVersion;
	private final String transformClassName;

//----------------------------------------------------------------------------------------------

	private BeanTransformDefinition()
	{
		// Leaves every field null; only the public constructor enforces non-null values.
		this.beanClassName = null;
		this.minVersion = null;
		this.maxVersion = null;
		this.transformClassName = null;
	}

//----------------------------------------------------------------------------------------------

	public BeanTransformDefinition( String beanClassName, BeanVersion minVersion, BeanVersion maxVersion, String transformClassName )
	{
		// Checked in parameter order, so the exception names the first null argument. The min and
		// max bounds are not compared with each other here.
		if ( beanClassName == null )
			throw new IllegalArgumentException( "beanClassName may not be null" );
		if ( minVersion == null )
			throw new IllegalArgumentException( "minVersion may not be null" );
		if ( maxVersion == null )
			throw new IllegalArgumentException( "maxVersion may not be null" );
		if ( transformClassName == null )
			throw new IllegalArgumentException( "transformClassName may not be null" );

		this.beanClassName = beanClassName;
		this.minVersion = minVersion;
		this.maxVersion = maxVersion;
		this.transformClassName = transformClassName;
	}

//----------------------------------------------------------------------------------------------

	public String getBeanClassName()
	{
		return beanClassName;
	}

//----------------------------------------------------------------------------------------------

	public BeanVersion getMinVersion()
	{
		return minVersion;
	}

//----------------------------------------------------------------------------------------------

	public BeanVersion getMaxVersion()
	{
		return maxVersion;
	}

//----------------------------------------------------------------------------------------------

	public String getTransformClassName()
	{
		return transformClassName;
	}
//----------------------------------------------------------------------------------------------

}

//----------------------------------END OF FILE---------------------------------------------------
