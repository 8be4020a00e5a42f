/*
 * Rebuilds a property value according to its tag. Primitive tags are deep-copied. Tags ending in
 * "-list" or "-map" have the container rebuilt with its attributes and each child element passed
 * back through transform. Any other tag is taken as a nested bean and handed to
 * context.transformBean, which applies a registered bean Transform or copies the bean. Because
 * list items and map keys and values recurse through transform, the same dispatch applies at every
 * depth.
 */
package com.velvalin.denali.beanserver.transform;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

//----------------------------------------------------------------------------------------------

public class DefaultPropertyValueTransform implements Transform
{
//----------------------------------------------------------------------------------------------

	public DefaultPropertyValueTransform()
	{
	}

//----------------------------------------------------------------------------------------------

	public Element transform( Element propValueNode, TransformContext context )
			throws BeanTransformException
	{
		String type = propValueNode.getTagName();
		Element trans;
		// Checked in this order, so a tag such as "string-list" is a list, and no tag ending in
		// "-list" or "-map" ever reaches transformBean.
		if ( isPrimitiveType(type) )
			trans = transformPrimitive( propValueNode, context );
		else if ( type.endsWith( "-list" ))
			trans = transformList( propValueNode, context );
		else if ( type.endsWith( "-map" ))
			trans = transformMap( propValueNode, context );
		else
		{
			trans = context.transformBean( propValueNode );
		}
		return trans;
	}

//----------------------------------------------------------------------------------------------

	protected boolean isPrimitiveType( String type )
	{
		// Exact, case-sensitive names; "String" or "integer" would be handled as bean tags.
		return type.equals( "string" ) ||
			   type.equals( "int" ) ||
			   type.equals( "boolean" ) ||
			   type.equals( "long" ) ||
			   type.equals( "double" ) ||
			   type.equals( "short" ) ||
			   type.equals( "char" ) ||
			   type.equals( "byte" ) ||
			   type.equals( "date" );	// don't bother parsing the date
	}

//----------------------------------------------------------------------------------------------

	protected Element transformPrimitive( Element prim, TransformContext context )
		throws BeanTransformException
	{
		// The text is copied unchanged, with no parsing or validation.
		return context.deepClone( prim );
	}

//----------------------------------------------------------------------------------------------

	protected Element transformList( Element listElt, TransformContext context )
		throws BeanTransformException
	{
		Element trans = context.createElement( listElt.getTagName() );
		context.copyAttributes( listElt, trans );
		Node node = listElt.getFirstChild();
		while ( node != null )
		{
			// Text between elements, such as indentation, is skipped, as in transformMap.
			if ( node.getNodeType() == Node.ELEMENT_NODE )
				trans.appendChild( transform( (Element)node, context ));
			node = node.getNextSibling();
		}
		return trans;
	}

//----------------------------------------------------------------------------------------------

	protected Element transformMap( Element listElt, TransformContext context )
		throws BeanTransformException
	{
		// Each element child is a map entry; text between entries is skipped.
		Element trans = context.createElement( listElt.getTagName() );
		context.copyAttributes( listElt, trans );
		Node node = listElt.getFirstChild();
		while ( node != null )
		{
			if ( node.getNodeType() == Node.ELEMENT_NODE )
				trans.appendChild( transformMapEntry( (Element)node, context ));
			node = node.getNextSibling();
		}
		return trans;
	}

//----------------------------------------------------------------------------------------------

	protected Element transformMapEntry( Element mapEntryElt, TransformContext context )
		throws BeanTransformException
	{
		// The entry keeps its tag and attributes, and each key or value inside is dispatched by
		// its own tag.
		Element mapEntry = context.createElement( mapEntryElt.getTagName() );

		context.copyAttributes( mapEntryElt, mapEntry );

		// The key and value elements sit directly in the entry, key first, as BeanToXmlCreator
		// writes them. Text between them, such as indentation, is skipped.
		Node node = mapEntryElt.getFirstChild();
		while ( node != null )
		{
			if ( node.getNodeType() == Node.ELEMENT_NODE )
				mapEntry.appendChild( transform( (Element)node, context ));
			node = node.getNextSibling();
		}

		return mapEntry;
	}

//----------------------------------------------------------------------------------------------

}

//----------------------------------END OF FILE---------------------------------------------------
