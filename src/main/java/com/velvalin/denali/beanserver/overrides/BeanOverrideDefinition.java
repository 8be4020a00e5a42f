/*
 * Holds one override rule: a path, an override path, and a map from bean name to the property
 * names the rule covers. Instances are serializable, but the parsed BeanPath is not. It is built
 * from the override path on first request and cached, so after deserialization it is parsed again.
 * Property lookups hand out read-only views, with an empty set for a bean name that has no entry.
 */
package com.velvalin.denali.beanserver.overrides;

import com.velvalin.core.util.StringUtils;
import com.velvalin.denali.beanserver.agent.BeanPath;

import java.io.Serializable;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

//----------------------------------------------------------------------------------------------

public class BeanOverrideDefinition implements Serializable
{
	private static final long	serialVersionUID	= 1L;

	private final String path;
	private final String overridePath;
	private final Map<String,Set<String>> properties;

	/**
	 * Skipped by serialization; null until getOverrideBeanPath parses overridePath.
	 */
	private transient BeanPath overridePathRef;

//----------------------------------------------------------------------------------------------

	public BeanOverrideDefinition( String path, String overridePath, Map<String,Set<String>> properties )
	{
		this.path              = path;
		this.overridePath                   = overridePath;
		this.properties                 = properties;
	}

//----------------------------------------------------------------------------------------------

	public String getPath()
	{
		return path;
	}

//----------------------------------------------------------------------------------------------

	public String getOverridePath()
	{
		return overridePath;
	}

//----------------------------------------------------------------------------------------------

	public BeanPath getOverrideBeanPath()
	{
		// A null overridePath leaves the cache empty, so each call returns null and checks again.
		if ( overridePathRef == null )
		{
			if ( overridePath != null )
				overridePathRef = new BeanPath( overridePath );
		}
		return overridePathRef;
	}

//----------------------------------------------------------------------------------------------

	public Set<String> getProperties( String forBeanName )
	{
		Set<String> set = properties.get( forBeanName );
		if ( set == null )
			return Collections.EMPTY_SET;
		// A read-only view over the stored set, not a copy: later changes to that set show through
		// it.
		return Collections.unmodifiableSet( set );
	}

//----------------------------------------------------------------------------------------------

	@Override
	public String toString()
	{
		return "<BeanOverrideDef path=" + path
				+ "; overridePath=" + overridePath
				+ "; properties=" + StringUtils.toString( properties, Integer.MAX_VALUE )
				+ ">";
	}

	//----------------------------------------------------------------------------------------------

}

//----------------------------------END OF FILE---------------------------------------------------
