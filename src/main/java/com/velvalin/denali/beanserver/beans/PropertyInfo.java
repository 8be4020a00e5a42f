/*
 * Base description of one bean property: its class, a schema type name and an optional comparator,
 * plus a JavaBeans descriptor set through setPropertyDescriptor. getValue and setValue invoke that
 * descriptor's read and write methods reflectively. Static factories map a Class or a type name to
 * a fitting description. They use a lazily built table of shared defaults for primitives, their
 * wrappers, String and Date, and otherwise build new array, collection, map, enum, bean or
 * replacement descriptions. The is* predicates default to false for subclasses to override, and
 * isSimpleProperty and isPrimitiveOrString combine them.
 */
package com.velvalin.denali.beanserver.beans;

import com.velvalin.denali.beanserver.KBException;

import java.beans.PropertyDescriptor;
import java.io.PrintWriter;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/** Instances of this class correspond to properties in a Java
 *  bean (XmlBean implementation).  A PropertyInfo instance represents a
 *  value of a simple or complex type.  A ReferenceInfo object is used to
 *  represent a single value reference to a complex type.
 *  For collection types, a CollectionInfo object is used to
 *  describe the runtime collection, as well as a nested PropertyInfo
 *  object describing the element type of the collection.
 *  PropertyInfo objects are also used by a BeanInfo to describe the set
 *  of JavaBean properties for a given JavaBean.
 */
public abstract class PropertyInfo implements Cloneable { 

    protected final Class type;
    protected final String typeName;
    /**
     * Null until setPropertyDescriptor runs; getValue, setValue and getPropertyName all need it to
     * be set.
     */
    protected PropertyDescriptor propertyDescriptor;
    /**
     * Left null here; subclasses assign it, e.g. IntInfo sets "xs:integer".
     */
    protected String baseSchemaType;
    private Comparator comparator;

    protected PropertyInfo(Class type) {
        this(type, null);
    }

    protected PropertyInfo(Class type, Comparator comparator) {
        this.type = type;
        // Nested-class names use '.' in place of '$', so a.Outer$Inner becomes a.Outer.Inner.
        this.typeName = type.getName().replace('$', '.');
        this.comparator = comparator;
    }

    public Comparator getComparator() {
        return comparator;
    }

    public void setComparator(Comparator comparator) {
        this.comparator = comparator;
    }

    // Note: Default implementation of copy.  Subclasses with
    // member instances should override this method.
    public PropertyInfo copy() {
        try {
            // Object.clone is shallow, so the copy shares its descriptor, its comparator and any
            // referenced infos with the original.
            return (PropertyInfo) clone();
        }
        catch (CloneNotSupportedException e) {
            // Should never happen
            throw new IllegalStateException();
        }
    }

    public Class getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    /**
     * Uses the raw class name, keeping '$', unlike typeName; MapInfo builds its element name from
     * this.
     */
    public String getValueElementName() {
        return type.getName();
    }

    public String getBaseSchemaType() {
        return baseSchemaType;
    }

    public boolean isPrimitive() {
        return type.isPrimitive();
    }

    public boolean isString() {
        // this is the default for subclasses that don't override
        return false;
    }

    public boolean isPrimitiveOrString() {
        return isPrimitive() || isString();
    }

    public boolean isSimpleProperty() {
        // Enums and dates count as simple here, even though isPrimitiveOrString leaves them out.
        return isPrimitive() || isString() || isEnum() || isDate();
    }
    
    public boolean isDate() {
        // this is the default for subclasses that don't override
        return false;
    }

    public boolean isNumber() {
        // this is the default for subclasses that don't override
        return false;
    }

    public boolean isCollection() {
        // this is the default for subclasses that don't override
        return false;
    }

    public boolean isMap() {
        // this is the default for subclasses that don't override
        return false;
    }

    public boolean isArray() {
        // this is the default for subclasses that don't override
        return false;
    }

    public boolean isEnum() {
        // this is the default for subclasses that don't override
        return false;
    }

    public boolean isXmlBean() {
        return XmlBean.class.isAssignableFrom(type);
    }

    /**
     * Sets the corresponding descriptor for this property info object.
     */
    void setPropertyDescriptor(PropertyDescriptor descriptor) {
        this.propertyDescriptor = descriptor;
    }

    public PropertyDescriptor getPropertyDescriptor() {
        return propertyDescriptor;
    }

    public String getPropertyName() {
        return propertyDescriptor.getName();
    }

    /**
     * Default for descriptions that cannot hold null; PrimitiveInfo and ReferenceInfo override it.
     */
    public boolean isNullable() {
        return false;
    }

    public Object getValue(Object bean) {
        try {
            // Any failure inside the try, such as an exception thrown by the getter, is rethrown
            // as a KBException naming the property and the bean.
            return propertyDescriptor.getReadMethod().invoke(bean, (Object[]) null);
        }
        catch (Exception e) {
            throw new KBException(e, "Error getting value for property '" +
                                    getPropertyName() + "' from " + bean);
        }
    }

    public void setValue(Object bean, Object value) {
        try {
            // The value must already match the setter's parameter type apart from unboxing;
            // subclasses such as NumberInfo convert it first.
            propertyDescriptor.getWriteMethod().invoke(bean, value);
        }
        catch (Exception e) {
            throw new KBException(e, 
                    "desc=" + propertyDescriptor.getDisplayName() +
                    ";value=" + value + ";error=" + e.getMessage());
        }
    }

    public String valueToString(Object value) {
        return value.toString();
    }

    /**
     * value1 must be non-null; MapInfo overrides this with null handling.
     */
    public boolean areValuesEqual(Object value1, Object value2) {
        return value1.equals(value2);
    }

    public void inspect(PrintWriter out, String indent) {
        out.print(indent);
        out.println(toString());
    }

    public String toString() {
        return "<" + getSimpleClassName() + " type=" + type + "/>";
    }

    protected String getSimpleClassName() {
        String className = getClass().getName();
        // Strips the package, so ...beans.MapInfo gives MapInfo; toString and inspect use it as
        // the element tag.
        return className.substring(className.lastIndexOf('.') + 1);
    }

    /**
     * Keyed by Class; built once on first use by ensureDefaultPropertyInfos and only read after
     * that.
     */
    private static HashMap defaultPropertyInfos;

    private static void ensureDefaultPropertyInfos() {
        if (defaultPropertyInfos == null) {
            // The table is filled in a local map first, so the static field is assigned only once
            // every entry is in place.
            HashMap infoMap = new HashMap();
            infoMap.put(int.class, IntInfo.standardInt);
            infoMap.put(long.class, LongInfo.standardLong);
            infoMap.put(float.class, FloatInfo.standardFloat);
            infoMap.put(double.class, DoubleInfo.standardDouble);
            infoMap.put(byte.class, ByteInfo.standardByte);
            infoMap.put(short.class, ShortInfo.standardShort);
            infoMap.put(char.class, CharInfo.standardChar);
            infoMap.put(boolean.class, BooleanInfo.standardBoolean);
            // Wrapper classes get copies flagged as wrappers, so they report nullable while the
            // primitive entries above stay non-nullable.
            infoMap.put(Integer.class, IntInfo.standardInt.wrap());
            infoMap.put(Long.class, LongInfo.standardLong.wrap());
            infoMap.put(Float.class, FloatInfo.standardFloat.wrap());
            infoMap.put(Double.class, DoubleInfo.standardDouble.wrap());
            infoMap.put(Byte.class, ByteInfo.standardByte.wrap());
            infoMap.put(Short.class, ShortInfo.standardShort.wrap());
            infoMap.put(Character.class, CharInfo.standardChar.wrap());
            infoMap.put(Boolean.class, BooleanInfo.standardBoolean.wrap());
            infoMap.put(String.class, StringInfo.standardString);
            infoMap.put(Date.class, DateInfo.standardDate);

            defaultPropertyInfos = infoMap;
        }
    }

    public static PropertyInfo getDefaultInfo(Class type) {
        return getDefaultInfo(type, false);
    }

    /**
     * The runtime flag matters only for collections and maps: true describes their elements as
     * RuntimeInfo (Object), and false describes them as AbstractBean.
     */
    public static PropertyInfo getDefaultInfo(Class type, boolean runtime) {
        ensureDefaultPropertyInfos();
        PropertyInfo propertyInfo = (PropertyInfo) defaultPropertyInfos.get(type);
        // Date descriptions are not shared: each call gets a new DateInfo in place of the table's
        // instance.
        if (propertyInfo instanceof DateInfo) {
            propertyInfo = new DateInfo();
        }
        if (propertyInfo != null) {
            return propertyInfo;
        }
        else if (type.isArray()) {
            return new ArrayInfo(type.getComponentType());
        }
        // Note: must check ConstrainedVector before Collection
        else if (ConstrainedVector.class.isAssignableFrom(type)) {
            return new ConstrainedVectorInfo(type);
        }
        else if (Collection.class.isAssignableFrom(type)) {
            if (runtime) {
                return new CollectionInfo(type, new RuntimeInfo());
            }
            else {
                return new CollectionInfo(type, AbstractBean.class);
            }
        }
        else if (Map.class.isAssignableFrom(type)) {
            if (runtime) {
                return new MapInfo(type, new RuntimeInfo(), new RuntimeInfo());
            }
            else {
                return new MapInfo(type, AbstractBean.class, AbstractBean.class);
            }
        }
        else if (Enum.class.isAssignableFrom(type)) {
            return new EnumInfo(type);
        }
        else if (XmlBean.class.isAssignableFrom(type)) {
            return new ReferenceInfo(type);
        }
        else if (XmlBeanInfo.getBeanReplacementClass(type) != null) {
            return new ReplacementInfo(
                    XmlBeanInfo.getBeanReplacementClass(type));
        }
        else {
            // Reached only when every check above fails, including the replacement lookup.
            throw new IllegalArgumentException(
                "Not a primitive, array, collection, or XmlBean type: " +
                type.getName());
        }
    }

    /**
     * Answers without building a description. Arrays count only when their component type does,
     * checked recursively: int[][] checks int[] and then int, which is in the table.
     */
    public static boolean isStorableType(Class type) {
        ensureDefaultPropertyInfos();
        return 
            ((defaultPropertyInfos.get(type) != null) ||
             (XmlBean.class.isAssignableFrom(type)) ||
             (Collection.class.isAssignableFrom(type)) ||
             (Map.class.isAssignableFrom(type)) ||
             (Enum.class.isAssignableFrom(type)) ||
             (type.isArray() &&
              isStorableType(type.getComponentType())) ||
             (XmlBeanInfo.getBeanReplacementClass(type) != null) );
    }

    /**
     * Only the eight java.lang primitive wrapper classes match; String and Date give false.
     */
    public static boolean isPrimitiveWrapper(Class type) {
        return (type.equals(Integer.class) ||
                type.equals(Long.class) ||
                type.equals(Float.class) ||
                type.equals(Double.class) ||
                type.equals(Short.class) ||
                type.equals(Byte.class) ||
                type.equals(Character.class) ||
                type.equals(Boolean.class));
    }

    /**
     * Returns null both for a null name and for a name that Class.forName cannot find.
     */
    private static Class getClass(String className) {
        if (className == null) {
            return null;
        }
        Class clazz = null;
        try {
            clazz = Class.forName(className);
        }
        catch (ClassNotFoundException e) { }
        return clazz;
    }

    /**
     * Uses defaultClass when the name is null, unknown, an interface or abstract, e.g.
     * "java.util.Map" with default HashMap gives HashMap.
     */
    private static Class getCollectionClass(String implClass,
                                                   Class defaultClass) {
        Class collectionClass = getClass(implClass);
        if (collectionClass != null &&
            (collectionClass.isInterface() ||
             Modifier.isAbstract(collectionClass.getModifiers()))) {
            collectionClass = defaultClass;
        }
        if (collectionClass == null) {
            collectionClass = defaultClass;
        }
        return collectionClass;
    }

    /**
     * This function creates a PropertyInfo based on the type name
     * and optional collection impl class, which is used for collection
     * or map types.
     */
    public static PropertyInfo getPropertyInfo(String typeName,
                                               String collImplName) {
        // Known names match case-insensitively and map to wrapper classes, so "int" and "Integer"
        // both yield the nullable Integer description, not the primitive one.
        PropertyInfo result = null;
        if ("int".equalsIgnoreCase(typeName) || "integer".equalsIgnoreCase(typeName)) {
            result = getDefaultInfo(Integer.class);
        }
        else if ("long".equalsIgnoreCase(typeName)) {
            result = getDefaultInfo(Long.class);
        }
        else if ("float".equalsIgnoreCase(typeName)) {
            result = getDefaultInfo(Float.class);
        }
        else if ("double".equalsIgnoreCase(typeName)) {
            result = getDefaultInfo(Double.class);
        }
        else if ("short".equalsIgnoreCase(typeName)) {
            result = getDefaultInfo(Short.class);
        }
        else if ("byte".equalsIgnoreCase(typeName)) {
            result = getDefaultInfo(Byte.class);
        }
        else if ("char".equalsIgnoreCase(typeName) || "character".equalsIgnoreCase(typeName)) {
            result = getDefaultInfo(Character.class);
        }
        else if ("boolean".equalsIgnoreCase(typeName)) {
            result = getDefaultInfo(Boolean.class);
        }
        else if ("string".equalsIgnoreCase(typeName)) {
            result = getDefaultInfo(String.class);
        }
        else if ("date".equalsIgnoreCase(typeName)) {
            result = getDefaultInfo(Date.class);
        }
        if (result != null) {
            return result;
        }
        else {
            // typeName must be non-null here. The -map and -list suffixes take the container class
            // from collImplName and describe all keys, values and elements as RuntimeInfo.
            if (typeName.endsWith("-map")) {
                return new MapInfo(getCollectionClass(collImplName, HashMap.class),
                        new RuntimeInfo(),
                        new RuntimeInfo());
            }
            else if (typeName.endsWith("-list")) {
                return new CollectionInfo(getCollectionClass(collImplName, ArrayList.class),
                                          new RuntimeInfo());
            }
            else {
                // Any other name is loaded as a class; getDefaultInfo can still throw
                // IllegalArgumentException if that class is not supported.
                Class elementClass = getClass(typeName);
                if (elementClass != null) {
                    return getDefaultInfo(elementClass);
                }
            }
        }
        // Null means the name resolved to no class.
        return null;
    }
}
