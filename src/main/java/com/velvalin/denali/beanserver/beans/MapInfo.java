/*
 * Describes a Map-valued bean property by pairing a key description with a value description, and
 * each of these does its own inspect output and element naming. When writing,
 * getImplAttributeValue records the map's concrete class only when it differs from the declared
 * type. When reading, newInstance takes that class name back, or null, and builds an empty map,
 * using HashMap for interfaces and abstract classes. iterator walks a live map as its Map.Entry
 * objects.
 */
package com.velvalin.denali.beanserver.beans;

import com.velvalin.denali.beanserver.KBException;

import java.io.PrintWriter;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class MapInfo extends ReferenceInfo {

    private PropertyInfo keyInfo;
    private PropertyInfo valueInfo;

    /**
     * Key and value descriptions come from PropertyInfo.getDefaultInfo, which throws
     * IllegalArgumentException for an unsupported class.
     */
    public MapInfo(Class type, Class keyType, Class valueType) {
        this(type, PropertyInfo.getDefaultInfo(keyType),
             PropertyInfo.getDefaultInfo(valueType));
    }

    public MapInfo(Class type, PropertyInfo keyInfo, PropertyInfo valueInfo) {
        this(type, keyInfo, valueInfo, true);
    }

    public MapInfo(Class type, PropertyInfo keyInfo,
                   PropertyInfo valueInfo, boolean nullable) {
        super(type, nullable);
        this.keyInfo = keyInfo;
        this.valueInfo = valueInfo;
    }

    /**
     * Derived from the value description: a RuntimeInfo value (type Object) gives
     * "java.lang.Object-map", the suffix that PropertyInfo.getPropertyInfo looks for.
     */
    public String getValueElementName() {
        return valueInfo.getValueElementName() + "-map";
    }

    public boolean isMap() {
        return true;
    }

    public PropertyInfo getKeyInfo() {
        return keyInfo;
    }

    public PropertyInfo getValueInfo() {
        return valueInfo;
    }

    public Class getKeyType() {
        return keyInfo.getType();
    }

    public Class getValueType() {
        return valueInfo.getType();
    }

    /**
     * value must be non-null. Example: a property declared as java.util.Map holding a TreeMap
     * yields "java.util.TreeMap", while a value whose class equals the declared type yields null.
     */
    public String getImplAttributeValue(Object value) {
        Class valueClass = value.getClass();
        if (valueClass.equals(getType())) {
            return null;
        }
        else {
            return (valueClass.getName());
        }
    }

    public Map newInstance(String mapImplType) {
        // Note: a HashMap implementation will be used for any bean
        //       property that is declared just to a "Map" interface.
        try {
            Class mapImplClass = (mapImplType != null) ?
                    Class.forName(mapImplType) : getType();
            if ((mapImplClass.isInterface()) ||
                (Modifier.isAbstract(mapImplClass.getModifiers()))) {
                // Consider map impl type to be HashMap for any interface
                // or abstract class.
                mapImplClass = HashMap.class;
            }
            return (Map) mapImplClass.newInstance();
        }
        catch (Exception e) {
            // Unknown class names, a missing no-argument constructor and instantiation failures
            // all surface as KBException.
            throw new KBException(e);
        }
    }

    public Iterator iterator(Object bean) {
        return ((Map) bean).entrySet().iterator();
    }

    /**
     * Null matches only null; otherwise the maps count as equal by equals, or when both are empty
     * and of the same class.
     */
    public boolean areValuesEqual(Object object1, Object object2) {
        if (object1 == null) {
            return (object2 == null);
        }
        else {
            return
                ((object2 != null) &&
                 (object1.equals(object2) || 
                  ((object1.getClass().equals(object2.getClass())) &&
                   ((Map) object1).isEmpty() &&
                   ((Map) object2).isEmpty())));
        }
    }

    public void inspect(PrintWriter out, String indent) {
        out.print(indent);
        out.print("<");
        out.print(getSimpleClassName());
        out.println(">");
        keyInfo.inspect(out, indent + "  ");
        valueInfo.inspect(out, indent + "  ");
        out.print(indent);
        out.print("</");
        out.print(getSimpleClassName());
        out.println(">");
    }
}
