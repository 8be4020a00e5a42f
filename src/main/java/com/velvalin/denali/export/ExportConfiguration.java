/*
 * Holds the property values for one export and checks them against the ExportType the
 * configuration was created with. setProperty stores a value only if the type declares the name
 * and the value is an instance of the declared class. A null value removes the entry, with no
 * check on the name.
 */
package com.velvalin.denali.export;

import java.io.Serializable;
import java.util.Map;
import java.util.TreeMap;

public class ExportConfiguration implements Serializable {

	protected final ExportType        type;
    /**
     * Kept sorted by name. getProperty returns null both for names never set and for names removed
     * by a null value.
     */
    protected final Map<String, Object> properties = new TreeMap<>();

    public ExportConfiguration (ExportType type) {
        this.type = type;
    }

    public ExportType getType () {
        return type;
    }

    public void setProperty (String name, Object value) {
        if (value == null) {
            properties.remove (name);
        } else {
        	Class<?> type = this.type.getPropertyType (name);
            if (type == null) {
                throw new IllegalArgumentException ("unknown property " + name);
            } else if (!type.isAssignableFrom (value.getClass ())) {
                throw new IllegalArgumentException ("invalid property type for " + name);
            }
            properties.put (name, value);
        }
    }

    public Object getProperty (String name) {
        return properties.get (name);
    }
}
