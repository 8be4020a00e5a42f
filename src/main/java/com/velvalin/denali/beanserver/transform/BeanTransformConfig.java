/*
 * Collects BeanTransformDefinition entries and an array of import strings as a bean, and
 * BeanTransformManager.register(BeanTransformConfig) reads the entries through entries(). The
 * entry list is created only on the first addEntry or setEntries call. For that reason every read
 * copes with a null list: getEntries gives a new empty array and entries an empty iterator.
 */
package com.velvalin.denali.beanserver.transform;

import com.velvalin.denali.beanserver.beans.AbstractBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

//----------------------------------------------------------------------------------------------

public class BeanTransformConfig extends AbstractBean
{
	private static final long serialVersionUID = 1L;

	/**
	 * Stored and returned as the same array, with no copy in either direction.
	 */
	private String[] imports;
	/**
	 * Null until the first addEntry or setEntries call; entries keep insertion order and
	 * duplicates.
	 */
	private ArrayList<BeanTransformDefinition> entryList;

//----------------------------------------------------------------------------------------------

	public BeanTransformConfig()
	{
	}

//----------------------------------------------------------------------------------------------

	public void setImports( String[] imports )
	{
		this.imports = imports;
	}

//----------------------------------------------------------------------------------------------

	public String[] getImports()
	{
		return imports;
	}

//----------------------------------------------------------------------------------------------

	public void addEntry( BeanTransformDefinition def )
	{
		if ( entryList == null )
			entryList = new ArrayList<BeanTransformDefinition>();
		entryList.add( def );
	}

//----------------------------------------------------------------------------------------------

	public void setEntries( BeanTransformDefinition[] entries )
	{
		// Replaces all existing entries; a null array leaves an empty but non-null list.
		if ( entryList == null )
			entryList = new ArrayList<BeanTransformDefinition>();
		else
			entryList.clear();

		if ( entries != null )
		{
			for ( int i = 0; i < entries.length; i++ )
				entryList.add(entries[i]);
		}
	}

//----------------------------------------------------------------------------------------------

	public BeanTransformDefinition[] getEntries()
	{
		if ( entryList == null )
			return new BeanTransformDefinition[0];

		// A fresh array each call, so changing it never changes this config.
		BeanTransformDefinition[] imps = new BeanTransformDefinition[ entryList.size() ];
		entryList.toArray( imps );
		return imps;
	}

//----------------------------------------------------------------------------------------------

	public Iterator<BeanTransformDefinition> entries()
	{
		// Iterates the live list, so adding an entry mid-iteration makes the ArrayList iterator
		// throw ConcurrentModificationException on its next step.
		List<BeanTransformDefinition> list = ( entryList != null ) ? entryList : Collections.<BeanTransformDefinition>emptyList();
		return list.iterator();
	}

//----------------------------------------------------------------------------------------------

}

//----------------------------------END OF FILE---------------------------------------------------
