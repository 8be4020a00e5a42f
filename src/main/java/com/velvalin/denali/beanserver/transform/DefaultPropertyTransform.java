/*
 * Rebuilds one property element as a new element named destinationPropertyName or the source tag.
 * If the source has xsi:nil="true", the new element gets only that marker. Otherwise it holds the
 * transformed first element child of the source. The value goes through propertyValueTransform
 * when one is set, else through context.transformPropertyValue. BeanTransformManager keeps a
 * no-arg instance as its default property transform.
 */
package com.velvalin.denali.beanserver.transform;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

//----------------------------------------------------------------------------------------------

public class DefaultPropertyTransform implements Transform
{
	/**
	 * Both fields null mean keep the source name and use the context's default value transform.
	 */
	protected String destinationPropertyName;
	protected Transform propertyValueTransform;

	public DefaultPropertyTransform()
	{
	}

//----------------------------------------------------------------------------------------------

	public DefaultPropertyTransform( String destinationPropertyName, Transform propertyValueTransform )
	{
		this.destinationPropertyName = destinationPropertyName;
		this.propertyValueTransform = propertyValueTransform;
	}

//----------------------------------------------------------------------------------------------

	public Element transform( Element beanPropNode, TransformContext context )
		throws BeanTransformException
	{
		String propName = destinationPropertyName != null ? destinationPropertyName : beanPropNode.getTagName();
		Element propElt = context.createElement( propName );

		// preserve the null setting, but do not transform the values for null properties
		if ( "true".equals(beanPropNode.getAttribute("xsi:nil")))
			propElt.setAttribute( "xsi:nil", "true" );
		else
		{
			// A non-nil property must contain an element child; text before it, such as
			// indentation, is skipped, and anything after the first element is dropped.
			Node propElementNode = beanPropNode.getFirstChild();
			while ( propElementNode.getNodeType() != Node.ELEMENT_NODE )
			{
				propElementNode = propElementNode.getNextSibling();
			}
			Element valueElt = transformPropertyValue( (Element)propElementNode, context );
			propElt.appendChild( valueElt );
		}
		return propElt;
	}

//----------------------------------------------------------------------------------------------

	protected Element transformPropertyValue( Element propValueNode, TransformContext context )
		throws BeanTransformException
	{
		// Subclasses can override this to change only the value step.
		if ( propertyValueTransform != null )
			return propertyValueTransform.transform( propValueNode, context );
		else
			return context.transformPropertyValue( propValueNode );
	}

//----------------------------------------------------------------------------------------------

}

//----------------------------------END OF FILE---------------------------------------------------
