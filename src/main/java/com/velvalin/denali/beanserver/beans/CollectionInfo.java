/*
 * Describes a collection-valued property by pairing its declared type with the info of its
 * elements. When writing, it names the value element after the element name plus "-list", reports
 * the runtime class when it differs from the declared type, and iterates the values. When reading,
 * it creates an instance from a recorded class name or from the declared type, and substitutes a
 * concrete class for interfaces and abstract classes.
 */
package com.velvalin.denali.beanserver.beans;

import com.velvalin.denali.beanserver.KBException;

import java.io.PrintWriter;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Describes a collection property through the info of its elements.
 */
public class CollectionInfo extends ReferenceInfo {

    /**
     * Describes each element; inspect and getValueElementName both delegate to it.
     */
    private PropertyInfo elementInfo;

    public CollectionInfo(Class type, Class elementType) {
        this(type, PropertyInfo.getDefaultInfo(elementType));
    }

    public CollectionInfo(Class type, PropertyInfo elementInfo) {
        this(type, elementInfo, true);
    }

    protected CollectionInfo(Class type, PropertyInfo elementInfo, boolean nullable) {
        super(type, nullable);
        this.elementInfo = elementInfo;
    }

    /**
     * A value element name of "string" gives "string-list".
     * PropertyInfo.getPropertyInfo treats any name ending in "-list" as a collection.
     */
    public String getValueElementName() {
        return elementInfo.getValueElementName() + "-list";
    }

    public boolean isCollection() {
        return true;
    }

    public PropertyInfo getElementInfo() {
        return elementInfo;
    }

    /**
     * Returns null when the runtime class is exactly the declared type, as MapInfo does.
     */
    public String getImplAttributeValue(Object value) {
        // A property declared as List that holds an ArrayList gives "java.util.ArrayList", the
        // kind of class name newInstance accepts.
        Class valueClass = value.getClass();
        if (valueClass.equals(getType())) {
            return null;
        }
        else {
            return (valueClass.getName());
        }
    }

    public Collection newInstance(String collectionImplType) {
        try {
            // A null name means the declared property type is used.
            Class collectionImplClass = (collectionImplType != null) ?
                    Class.forName(collectionImplType) : getType();
            // A declared SortedSet also gets a HashSet, because only assignability to Set is
            // checked.
            if ((collectionImplClass.isInterface()) ||
                (Modifier.isAbstract(collectionImplClass.getModifiers()))) {
                // A HashSet for a property declared as a Set, an ArrayList for any other
                // interface or abstract class.
                collectionImplClass = Set.class.isAssignableFrom(collectionImplClass) ?
                        HashSet.class : ArrayList.class;
            }
            // Needs a public no-arg constructor. A missing class, a failing constructor, or a
            // class that is not a Collection, which fails at the cast, all end up wrapped in
            // KBException.
            return (Collection) collectionImplClass.newInstance();
        }
        catch (Exception e) {
            throw new KBException(e);
        }
    }

    public Iterator iterator(Object collection) {
        return ((Collection) collection).iterator();
    }

    public void inspect(PrintWriter out, String indent) {
        out.print(indent);
        out.print("<");
        out.print(getSimpleClassName());
        out.print(" type=");
        out.print(getType().getName());
        out.println(">");
        elementInfo.inspect(out, indent + "  ");
        out.print(indent);
        out.print("</");
        out.print(getSimpleClassName());
        out.println(">");
    }
}
