/*
 * Describes an export format by a non-null name, localized descriptions and a table of typed
 * properties that subclasses fill through addPropertyType. Equality, hashing and ordering all use
 * the name alone, so two instances with the same name are interchangeable as map keys or in sorted
 * sets. ExportConfiguration calls getPropertyType to validate the values it stores.
 */
package com.velvalin.denali.export;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

public class ExportType implements Serializable, Comparable {

	private static final ResourceBundle.Control control = ResourceBundle.Control.getControl (ResourceBundle.Control.FORMAT_PROPERTIES);

	private final String             name;
	private final Map<Locale, String> descriptionBundle;
	private final Map<String, Class> propertyTypes  = new TreeMap<> ();
	private final Set<String> requiredProperties = new TreeSet<> ();

	public ExportType (String name, Map<Locale, String> descriptionBundle) {
		if (name == null) {
			throw new IllegalArgumentException ("name can not be null");
		}
		this.name = name;
		this.descriptionBundle = descriptionBundle;
	}


	public String getName () {
		return name;
	}

	public String getDescription (Locale locale) {
		// Goes from the most to the least specific candidate locale. For example, fr_CA yields
		// fr_CA, then fr, then the root locale, and the first description found wins; the result
		// is null if none matches.
		List<Locale> locales = control.getCandidateLocales ("description", locale);
		int n = locales.size ();
		int i = 0;
		String result = null;
		while (i < n && result == null) {
			result = descriptionBundle.get (locales.get (i));
			i += 1;
		}
		return result;
	}

    @Override
	public boolean equals (Object other) {
		return other instanceof ExportType && name.equals (((ExportType) other).name);
	}

	@Override
	public int hashCode () {
		return name != null ? name.hashCode () : 0;
	}

	public Set<String> getPropertyNames () {
		return Collections.unmodifiableSet (propertyTypes.keySet ());
	}

	public Set<String> getRequiredPropertyNames () {
		return Collections.unmodifiableSet (requiredProperties);
	}

	public Class getPropertyType (String name) {
		return propertyTypes.get (name);
	}

	/**
	 * Adding a name again replaces its class. Passing required as false does not remove an earlier
	 * required mark.
	 */
	protected void addPropertyType (String name, Class type, boolean required) {
		propertyTypes.put (name, type);
		if (required) {
			requiredProperties.add (name);
		}
	}

	@Override
	public String toString () {
		String result = getDescription (Locale.getDefault ());
		return result != null ? result : name;
	}

	@Override
	public int compareTo (Object object) {
		// Throws ClassCastException for anything that is not an ExportType.
		ExportType other = (ExportType) object;
		return name.compareTo (other.getName ());
	}
}
