/*
 * Upgrades bean XML elements written in older versions. transformMap maps a bean class name, which
 * is the element's tag, to the head of a chain of TransformEntry nodes in ascending,
 * non-overlapping version ranges. transform(Element) reads the element's version, finds the entry
 * whose inclusive range contains it, and runs that Transform with a TransformContext bound to the
 * element's document. Through the context, a Transform can create nodes, recurse into nested
 * beans, fall back to the default property and value transforms, and convert between elements and
 * XmlBean objects. Registration and lookup both lock transformMap.
 */
package com.velvalin.denali.beanserver.transform;

import com.velvalin.core.logging.CoreLogger;
import com.velvalin.denali.beanserver.BeanToXmlCreator;
import com.velvalin.denali.beanserver.KBException;
import com.velvalin.denali.beanserver.XmlToBeanCreator;
import com.velvalin.denali.beanserver.beans.BeanVersion;
import com.velvalin.denali.beanserver.beans.XmlBean;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.Text;

//----------------------------------------------------------------------------------------------

public class BeanTransformManager
{
	private static final CoreLogger log = CoreLogger.getLog(BeanTransformManager.class);

	/**
	 * Raw map from bean class name to the head TransformEntry of its chain; also the lock for
	 * registerTransform and getTransformForBean.
	 */
	private HashMap transformMap;

	/**
	 * Shared by every context: transformProperty and transformPropertyValue delegate to these
	 * no-arg instances.
	 */
	private Transform defaultPropertyTransform;
	private Transform defaultPropertyValueTransform;

	/**
	 * Both creators are built on first use by toBean or toXml and then reused.
	 */
	private XmlToBeanCreator xmlToBeanCreator;
	private BeanToXmlCreator beanToXmlCreator;

//----------------------------------------------------------------------------------------------

	public BeanTransformManager()
	{
		transformMap = new HashMap();
		defaultPropertyTransform      = new DefaultPropertyTransform();
		defaultPropertyValueTransform = new DefaultPropertyValueTransform();
	}

//----------------------------------------------------------------------------------------------

	public void register( BeanTransformConfig def )
	{
		// A null config is ignored. Entries register in iteration order, so an overlap throws part
		// way and leaves the earlier entries registered.
		if ( def != null )
		{
			Iterator<BeanTransformDefinition> it = def.entries();
			while ( it.hasNext() )
				register( it.next() );
		}
	}

//----------------------------------------------------------------------------------------------

	public void register( BeanTransformDefinition def )
	{
		// The Transform class is not loaded here; DynamicTransform loads it on its first transform
		// call.
		registerTransform(	def.getBeanClassName(),
							def.getMinVersion(),
							def.getMaxVersion(),
							new DynamicTransform( def.getTransformClassName() ));
	}

//----------------------------------------------------------------------------------------------

	public void registerTransform( String beanClassName, BeanVersion minVersion, BeanVersion maxVersion, Transform trans )
	{
		if ( beanClassName == null )
			throw new IllegalArgumentException( "beanClassName may not be null." );
		if ( minVersion == null )
			throw new IllegalArgumentException( "minVersion may not be null." );
		if ( maxVersion == null )
			throw new IllegalArgumentException( "maxVersion may not be null." );
		if ( trans == null )
			throw new IllegalArgumentException( "transform may not be null." );

		// Built before locking so the debug message can show it.
		TransformEntry entry = new TransformEntry( beanClassName, minVersion, maxVersion, trans );
		if ( log.debug )
			log.debug( "registring " + entry );

		synchronized (transformMap)
		{
			// insert returns the entry that should head the chain. If the existing head is
			// returned, the chain was extended in place and the map needs no update. If the new
			// entry is returned, it went in front of the old head. For example, a head covering
			// v3..v4 plus a new v1..v2 (v2 before v3) gives the new entry as head, which is then
			// put. An overlap throws before any link changes, leaving the chain as it was.
			TransformEntry existingEntry = (TransformEntry)transformMap.get( beanClassName );
			TransformEntry newEntry;
			if ( existingEntry == null )
				newEntry = entry;
			else
				newEntry = existingEntry.insert( entry );

			// True both when the class had no entry and when the new entry became the head.
			if ( newEntry == entry )
				transformMap.put( beanClassName, newEntry );
		}
	}

//----------------------------------------------------------------------------------------------

	public Transform getTransformForBean( String beanClassName, BeanVersion beanVersion )
	{
		synchronized (transformMap)
		{
			// Null when no transform is registered for this class; otherwise the chain is walked
			// by version.
			TransformEntry entry = (TransformEntry)transformMap.get( beanClassName );
			if ( entry == null )
				return null;
			return entry.getTransformForVersion( beanVersion );
		}
	}

//----------------------------------------------------------------------------------------------

	public Element transform( Element beanElt )
		throws BeanTransformException
	{
		String beanClassName = beanElt.getTagName();
		// A missing version attribute counts as version1; an unparsable one throws
		// BeanTransformException.
		BeanVersion beanVersion = getBeanVersion( beanElt );
		Transform trans = getTransformForBean( beanClassName, beanVersion );
		// With no matching transform, the original element is returned untouched rather than a
		// copy.
		if ( trans != null )
		{
			if ( log.debug )
				log.debug( "transforming bean " + beanClassName + " " + beanVersion + " with " + trans.toString() );
			// Merges adjacent text nodes and drops empty ones, so helpers that read the first text
			// child see the whole text.
			beanElt.normalize();

			// Bound to this element's document, so new nodes belong to it. The result is returned
			// and not put into the tree here.
			TransformContext context = createBeanTransformContext( beanElt.getOwnerDocument() );
			beanElt = trans.transform( beanElt, context );
		}
		return beanElt;
	}

//----------------------------------------------------------------------------------------------

	static BeanVersion getBeanVersion( Element beanElt )
		throws BeanTransformException
	{
		String versionString = beanElt.getAttribute( "version" );
		// DOM getAttribute returns an empty string for an absent attribute; the null test covers
		// parsers that return null.
		if ( versionString == null || versionString.length() == 0 )
			return BeanVersion.version1;
		else
		{
			try
			{
				// Any parse failure, checked or not, is wrapped.
				return new BeanVersion( versionString );
			}
			catch ( Exception e )
			{
				throw new BeanTransformException( e );
			}
		}
	}

//----------------------------------------------------------------------------------------------

	private TransformContext createBeanTransformContext( final Document doc )
	{
		return new TransformContext()
		{
			public Element createElement( String name )
			{
				return doc.createElement( name );
			}

			public Text createTextNode( String value )
			{
				return doc.createTextNode( value );
			}

			public Element transformBean( Element elt )
				throws BeanTransformException
			{
				// Goes through the private overload, which copies a nested bean into this document
				// when no transform matches.
				return transform( elt, this );
			}

			public Element transformProperty( Element elt )
				throws BeanTransformException
			{
				return defaultPropertyTransform.transform( elt, this );
			}

			public Element transformPropertyValue( Element elt )
				throws BeanTransformException
			{
				return defaultPropertyValueTransform.transform( elt, this );
			}

			public XmlBean toBean( Element beanElt )
				throws BeanTransformException
			{
				return getXmlToBeanCreator().createBean( beanElt, null );
			}

			// Writes the bean to bytes and parses them again. The returned element belongs to a
			// new document, so it must be copied, for example with deepClone, before it is
			// appended to a node of the context's document.
			public Element toXml( XmlBean bean )
				throws BeanTransformException
			{
				try
				{
					// 4096 is only the starting capacity; the buffer grows as needed.
					ByteArrayOutputStream os = new ByteArrayOutputStream(4096);
					getBeanToXmlCreator().createXmlFromBean( bean, os );
					ByteArrayInputStream is = new ByteArrayInputStream( os.toByteArray() );
					Document beanDoc = getXmlToBeanCreator().getXmlDocFetcher().fetchXmlDocument( is );
					return beanDoc.getDocumentElement();
				}
				catch ( IOException e )
				{
					throw new BeanTransformException( e );
				}
			}

			// Rebuilds the element in the context's document, recursing once per nesting level.
			// Only element and text children are allowed, and CDATA sections, as Text nodes,
			// become plain text. Comments or processing instructions throw IllegalStateException.
			public Element deepClone( Element elt )
			{
				Element cloned = createElement( elt.getTagName() );
				copyAttributes( elt, cloned );

				Node node = elt.getFirstChild();
				while ( node != null )
				{
					if ( node instanceof Element )
						cloned.appendChild( deepClone( (Element)node ));
					else if ( node instanceof Text )
						cloned.appendChild( createTextNode( node.getNodeValue() ));
					else
						throw new IllegalStateException( "Not expecting Node of type " + node.getClass().getName() );

					node = node.getNextSibling();
				}
				return cloned;
			}

			public void copyAttributes( Element source, Element dest )
			{
				// Copies each attribute by qualified name and value, so a name such as xsi:nil
				// keeps its prefix.
				NamedNodeMap map = source.getAttributes();
				int len = map.getLength();
				for ( int i = 0; i < len; i++ )
				{
					Attr attr = (Attr)map.item(i);
					dest.setAttribute( attr.getName(), attr.getValue() );
				}
			}

		};
	}

//----------------------------------------------------------------------------------------------

	private XmlToBeanCreator getXmlToBeanCreator()
		throws BeanTransformException
	{
		// A KBException from the constructor is wrapped; the field stays null, so the next call
		// tries again.
		if ( xmlToBeanCreator == null )
		{
			try
			{
				xmlToBeanCreator = new XmlToBeanCreator();
			}
			catch ( KBException e )
			{
				throw new BeanTransformException( e );
			}
		}
		return xmlToBeanCreator;
	}

//----------------------------------------------------------------------------------------------

	private BeanToXmlCreator getBeanToXmlCreator()
		throws BeanTransformException
	{
		if ( beanToXmlCreator == null )
		{
			beanToXmlCreator = new BeanToXmlCreator( null );
		}
		return beanToXmlCreator;
	}

//----------------------------------------------------------------------------------------------

	private Element transform( Element beanElt, TransformContext context )
		throws BeanTransformException
	{
		// Same lookup as the public transform, but it reuses the caller's context and does not
		// normalize the element.
		String beanClassName = beanElt.getTagName();
		BeanVersion beanVersion = getBeanVersion( beanElt );
		Transform trans = getTransformForBean( beanClassName, beanVersion );
		if ( trans != null )
		{
			if ( log.debug )
				log.debug( "transforming bean " + beanClassName + " " + beanVersion + " with " + trans.toString() );
			beanElt = trans.transform( beanElt, context );
		}
		else
		{
			// No transform for this version: a copy in the context's document. XmlToBeanCreator
			// looks up the transforms of the beans nested in it when it creates them.
			beanElt = context.deepClone( beanElt );
		}
		return beanElt;
	}

//----------------------------------------------------------------------------------------------

	private static final class TransformEntry
	{
		final String beanClassName;
		final BeanVersion minVersion;
		final BeanVersion maxVersion;
		final Transform transform;
		/**
		 * Changed only by insert, under the transformMap lock.
		 */
		TransformEntry nextEntry;

		TransformEntry( String beanClassName,
						BeanVersion minVersion,
						BeanVersion maxVersion,
						Transform transform )
		{
			this.beanClassName = beanClassName;
			this.minVersion    = minVersion;
			this.maxVersion    = maxVersion;
			this.transform     = transform;
		}

		/**
		 * For a chain [1..2]→[5..6], inserting [3..4] works as follows: 4 is not below 1, but 2 is
		 * below 3, so it recurses into [5..6]. There 4 is below 5, so [3..4] links to [5..6] and
		 * is returned as the new next of [1..2]. Ranges that merely touch, such as [2..3] here,
		 * count as overlapping because the bounds are inclusive.
		 */
		TransformEntry insert( TransformEntry newEntry )
		{
			if ( newEntry.maxVersion.compareTo(minVersion) < 0 )
			{
				newEntry.nextEntry = this;
				return newEntry;
			}
			else if ( maxVersion.compareTo(newEntry.minVersion) < 0 )
			{
				if ( this.nextEntry != null )
					this.nextEntry = this.nextEntry.insert( newEntry );
				else
					this.nextEntry = newEntry;
				return this;
			}
			else
			{
				throw new IllegalArgumentException( newEntry + " overlaps with " + this );
			}
		}

		Transform getTransformForVersion( BeanVersion version )
		{
			// Walks until the version is at or below an entry's max. If it is below that entry's
			// min, it falls in a gap, and no later entry can match because the chain ascends. For
			// example, version 3 on [1..2]→[5..6] passes [1..2], then stops at [5..6] with 3 below
			// 5, giving null.
			if ( version.compareTo(maxVersion) <= 0 )
			{
				if ( version.compareTo(minVersion) >= 0 )
					return transform;
				else
					return null;
			}
			else if ( nextEntry != null )
				return nextEntry.getTransformForVersion( version );
			else
				return null;
		}

		public String toString()
		{
			// Used by the registration debug log and the overlap message.
			return "<TransformEntry " + beanClassName + " " + minVersion + "-" + maxVersion + " " + transform.toString() + ">";
		}
	}

//----------------------------------------------------------------------------------------------

}

//----------------------------------END OF FILE---------------------------------------------------
