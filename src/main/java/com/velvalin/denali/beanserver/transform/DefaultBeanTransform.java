/*
 * A base Transform that rebuilds a bean element: a new element named destinationClassName or the
 * source tag, stamped with the configured version, holding the transformed property children. Each
 * property element goes to the Transform added for its name, or else to context.transformProperty.
 * A result of null drops that property. The protected static helpers read a property's value from
 * the source element or set an element's text, for subclasses that override transformProperties.
 */
package com.velvalin.denali.beanserver.transform;

import com.velvalin.denali.beanserver.beans.BeanVersion;

import java.util.HashMap;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

//----------------------------------------------------------------------------------------------

public class DefaultBeanTransform implements Transform
{
	private final String destinationClassName;
	private final BeanVersion beanVersion;

	/**
	 * Raw map from source property element name to its Transform; adding the same name again
	 * replaces the earlier Transform.
	 */
	private HashMap propertyTransforms;

//----------------------------------------------------------------------------------------------

	public DefaultBeanTransform( BeanVersion beanVersion )
	{
		// A null destination keeps the source tag as the new bean's name.
		this( null, beanVersion );
	}

//----------------------------------------------------------------------------------------------

	public DefaultBeanTransform( String destinationClassName, BeanVersion beanVersion )
	{
		if ( beanVersion == null )
			throw new IllegalArgumentException( "beanVersion may not be null" );

		propertyTransforms = new HashMap();

		this.destinationClassName = destinationClassName;
		this.beanVersion          = beanVersion;
	}

//----------------------------------------------------------------------------------------------

	public void addPropertyTransform( String sourcePropertyName, Transform transform )
	{
		propertyTransforms.put( sourcePropertyName, transform );
	}

//----------------------------------------------------------------------------------------------

	public Element transform( Element beanNode, TransformContext context )
			throws BeanTransformException
	{
		String beanClassName = (destinationClassName != null ) ? destinationClassName : beanNode.getTagName();
		Element trans = context.createElement( beanClassName );
		// The output is marked with the configured version, not the source's version; other
		// attributes of the source bean are not carried over.
		trans.setAttribute( "version", this.beanVersion.toString() );
		transformProperties( beanNode, trans, context );
		return trans;
	}

//----------------------------------------------------------------------------------------------

	protected void transformProperties( Element beanNode, Element transBean, TransformContext context )
		throws BeanTransformException
	{
		// Text between properties, such as indentation, is skipped.
		Node node = beanNode.getFirstChild();
		while ( node != null )
		{
			// Only element children are properties.
			if ( node.getNodeType() != Node.ELEMENT_NODE )
			{
				node = node.getNextSibling();
				continue;
			}
			Element elt = (Element)node;

			String name = elt.getNodeName();
			// Matched on the node name, prefix included.
			Transform propTrans = (Transform)propertyTransforms.get( name );
			Element newElt;
			if ( propTrans != null )
				newElt = propTrans.transform( elt, context );
			else
				newElt = context.transformProperty( elt );

			// A property Transform can drop a property by returning null.
			if ( newElt != null )
				transBean.appendChild( newElt );
			node = node.getNextSibling();
		}
	}

//----------------------------------------------------------------------------------------------

	protected static String getStringPropertyValue( Element beanElt, String name )
	{
		Element propVal = getPropertyValueElement( beanElt, name );
		if ( propVal != null )
			return getTrimmedValue( propVal );
		return null;
	}

//----------------------------------------------------------------------------------------------

	protected static int getIntPropertyValue( Element beanElt, String name, int defaultValue )
	{
		// The text is trimmed before parsing, so " 42 " gives 42. Text such as "4x", or a missing
		// property, gives defaultValue.
		Element propVal = getPropertyValueElement( beanElt, name );
		if ( propVal != null )
		{
			try
			{
				return Integer.parseInt( getTrimmedValue( propVal ));
			}
			catch ( NumberFormatException e )
			{
			}
		}
		return defaultValue;
	}

//----------------------------------------------------------------------------------------------

	protected static Element getPropertyValueElement( Element beanElt, String propertyName )
	{
		// NOTE: This is a heuristic since we don't know the host bean and we don't automatically wrap
		//       the prop name around the enclosed element
		NodeList nodes = beanElt.getElementsByTagName( propertyName );
		if ( nodes.getLength() > 0 )
			return getChildElement( (Element)nodes.item(0) );
		else
			return null;
	}

//----------------------------------------------------------------------------------------------

	protected static Element getChildElement( Element parent )
	{
		// The first element child, skipping text; null if there is none.
		NodeList children = parent.getChildNodes();
		int len = children.getLength();
		for ( int i = 0; i < len; i++ )
		{
			Node child = children.item(i);
			if ( child.getNodeType() == Node.ELEMENT_NODE )
				return (Element)child;
		}
		return null;
	}

//----------------------------------------------------------------------------------------------

	protected static Node getTextNodeForElement( Element parent )
	{
		// The first child of type TEXT_NODE. CDATA sections have their own node type, so they are
		// not found.
		NodeList children = parent.getChildNodes();
		int len = children.getLength();
		for ( int i = 0; i < len; i++ )
		{
			Node child = children.item(i);
			if ( child.getNodeType() == Node.TEXT_NODE )
				return child;
		}
		return null;
	}

//----------------------------------------------------------------------------------------------

	protected static void setTextValue( Element element, String value )
	{
		// Only the first text node changes; any later text nodes keep their values.
		Node node = getTextNodeForElement( element );
		if ( node != null )
			node.setNodeValue( value );
		else
		{
			// The new text makes the element non-null, so the xsi:nil marker is removed.
			Text newNode = element.getOwnerDocument().createTextNode( value );
			element.removeAttribute( "xsi:nil" );
			element.appendChild( newNode );
		}
	}

//----------------------------------------------------------------------------------------------

	protected static String getTrimmedValue( Element element )
	{
		// Absent text and whitespace-only text both give an empty string.
		Node node = getTextNodeForElement( element );
		if ( node != null )
		{
			String nodeValue = node.getNodeValue();
			if ( nodeValue != null )
				return nodeValue.trim();
		}
		return "";
	}

//----------------------------------------------------------------------------------------------

}

//----------------------------------END OF FILE---------------------------------------------------
