package com.velvalin.denali.beanserver.beans;

import com.velvalin.core.logging.CoreLogger;
import com.velvalin.denali.beanserver.KBException;

import java.awt.Color;
import java.awt.Dimension;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.PrintWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Bean information for {@link XmlBean} JavaBeans. Describes all of the bean's properties
 * in terms of XML information, including {@link PropertyInfo}s.
 *
 */
public class XmlBeanInfo implements Comparable {
    private static final CoreLogger log = CoreLogger.getLog(XmlBeanInfo.class);

    /**
     * Cache with one info per class. All access is guarded by locking this map itself.
     */
    private static final HashMap<Class, XmlBeanInfo> beanInfoMap = new HashMap<Class, XmlBeanInfo>();
    private static final HashMap<Class, Class> beanReplacementClassMap = new HashMap<Class, Class>();

    /**
     * Replacement bean classes for {@link java.awt.Color} and {@link java.awt.Dimension},
     * which don't implement XmlBean themselves.
     */
    static {
        // These entries let the constructor accept Dimension and Color even though neither
        // implements XmlBean.
        beanReplacementClassMap.put(Dimension.class, DimensionBean.class);
        beanReplacementClassMap.put(Color.class, ColorBean.class);
    }

    /**
     * Returns the bean replacement class for the given class. Returns null
     * if there is no applicable replacement class.
     */
    public static Class getBeanReplacementClass(Class clz) {
        return beanReplacementClassMap.get(clz);
    }

    /**
     * Returns the bean info for the given class. Will return the cached instance if
     * it exists, or create a new instance.
     */
    public static XmlBeanInfo getBeanInfo(Class clz) {
        // The lock is held for the whole introspection. The recursive lookups of superclass and
        // interface infos re-enter it, which works because Java monitors are reentrant.
        synchronized (beanInfoMap) {
            XmlBeanInfo beanInfo = beanInfoMap.get(clz);
            if (beanInfo == null) {
                if (log.debug) log.debug("creating XmlBeanInfo for " + clz.getName());
                // No put is needed here, because the constructor registers itself in the cache.
                return new XmlBeanInfo(clz);
            }
            return beanInfo;
        }
    }

    public static Set getAllBeanInfos() {
        synchronized (beanInfoMap) {
            // This is a snapshot copy sorted by class name through compareTo. Infos created later
            // do not appear in it.
            return new TreeSet(beanInfoMap.values());
        }
    }

    /**
     * Introspects the given bean class and collects its storable properties.
     * Public instance variables will be ignored!
     *
     * @param beanClass the class of the JavaBean this ClassInfo describes
     */
    private XmlBeanInfo(Class beanClass) {
        if (!XmlBean.class.isAssignableFrom(beanClass) &&
                getBeanReplacementClass(beanClass) == null) {
            throw new IllegalArgumentException("Class does not implement XmlBean: " + beanClass.getName());
        }

        if (log.debug) log.debug("creating XmlBeanInfo for " + beanClass.getName());

        this.beanClass = beanClass;
        // For example, "a.Outer$Inner" becomes "a.Outer.Inner".
        this.beanClassName = beanClass.getName().replace('$', '.');
        this.isImmutable = ImmutableXmlBean.class.isAssignableFrom(beanClass);
        Class superClass = beanClass.getSuperclass();
        Class[] interfaces = beanClass.getInterfaces();

        // Registered before the parent infos are built and before the property scan. The entry
        // exists from here on, even if a later step throws.
        beanInfoMap.put(beanClass, this);

        // superinfos
        if (superClass != null && XmlBean.class.isAssignableFrom(superClass)) {
            // Parent infos are finished before this class's properties are scanned, so the
            // inherited and transient checks below can see the parent's final state.
            superBeanInfo = getBeanInfo(superClass);
            // publish this class to super's list of subclasses
            superBeanInfo.subBeanInfos.add(this);
        }
        else
            superBeanInfo = null;

        // interfaceinfos
        if (interfaces.length > 0) {
            // Interfaces that do not extend XmlBean are skipped. This list can therefore end up
            // empty but mutable, while a class with no interfaces at all gets the immutable empty
            // list.
            interfaceBeanInfos = new ArrayList<XmlBeanInfo>(interfaces.length);
            for (int i = 0; i < interfaces.length; i++) {
                Class intf = interfaces[i];
                if (XmlBean.class.isAssignableFrom(intf)) {
                    XmlBeanInfo intfBeanInfo = getBeanInfo(intf);
                    if (log.debug)
                        log.debug("linking " + intf + " -> " + beanClassName);
                    interfaceBeanInfos.add(intfBeanInfo);
                    // publish this class to interface's list of subclasses
                    intfBeanInfo.subBeanInfos.add(this);
                }
                else {
                    if (log.debug)
                        log.debug("ignoring interface " + intf.getName() + " for " + beanClassName);
                }
            }
        }
        else
            interfaceBeanInfos = Collections.emptyList();

        try {
            // Introspector also reports inherited properties. That is why properties already owned
            // by a parent are filtered out below.
            beanInfo = Introspector.getBeanInfo(beanClass);
            PropertyDescriptor[] pds = beanInfo.getPropertyDescriptors();

            // Iterate over the properties to figure out which are compatible
            if (log.debug) log.debug("inspecting class: " + beanClass);
            for (int i = 0; i < pds.length; i++) {
                PropertyDescriptor pd = pds[i];

                Class propType = pd.getPropertyType();
                String propName = pd.getName();

                if (log.debug) log.debug("  checking property: " + propType + " " + propName);

                if (pd.getReadMethod() == null) {
                    if (log.debug) log.debug("    no read method");
                    continue;
                }

                // read-only properties are only kept for immutable beans
                if (pd.getWriteMethod() == null && !isImmutable) {
                    if (log.debug) log.debug("    no write method");
                    continue;
                }

                // Throw away properties that aren't storable
                if (propName.equals("class")) {
                    if (log.debug) log.debug("    ignoring class property");
                    continue;
                }
                else if (!PropertyInfo.isStorableType(propType)) {
                    if (log.debug) log.debug("    ignoring unstorable property");
                    continue;
                }
                else if (superBeanInfo != null && superBeanInfo.getPropertyInfo(propName) != null) {
                    // Check that this property name hasn't been defined in a parent class
                    if (log.debug) log.debug("    defined on super class.");
                    continue;
                }
                else if (superBeanInfo != null && superBeanInfo.isTransientProperty(propName)) {
                    // Check that the superclass has this property set as transient
                    if (log.debug) log.debug("    set as transient on super class.");
                    continue;
                }
                else {
                    // Work on a copy, so per-class changes never alter the shared default info for
                    // the type.
                    PropertyInfo propInfo = PropertyInfo.getDefaultInfo(propType).copy();
                    propInfo.setPropertyDescriptor(pd);

                    if (log.debug) {
                        log.debug(
                                "   propertyInfoMap propName="
                                + propName
                                + ", info="
                                + propInfo
                                + ", propDescr="
                                + pd);
                    }

                    propertyInfoMap.put(propName, propInfo);
                }
            }
        } catch (IntrospectionException ie) {
            throw new KBException(ie);
        }
    }

    /** The bean class of this record */
    protected final Class beanClass;
    protected final String beanClassName;

    protected final boolean isImmutable;

    /**
     * The information from the Introspector on our bean.
     */
    protected final BeanInfo beanInfo;

    /** Info of the superclass. */
    protected final XmlBeanInfo superBeanInfo;
    protected final List<XmlBeanInfo> interfaceBeanInfos;

    /** Infos of the subclasses we know about. */
    protected final List<XmlBeanInfo> subBeanInfos = new LinkedList<XmlBeanInfo>();

    /**
     * This {@link TreeMap} contains <code>PropertyInfo</code>s describing
     * the storable properties of our bean. Keys are the property names (Strings);
     * values are the <code>PropertyInfo</code>'s. This processing is performed
     * in the constructor.
     */
    protected final TreeMap<String, PropertyInfo> propertyInfoMap = new TreeMap<String, PropertyInfo>();

    /**
     * Default values for specific properties.
     */
    protected final TreeMap<String, Object> defaultValuesMap = new TreeMap<String, Object>();

    /** Names of properties that are not included in serialized objects. */
    protected HashSet<String> transientPropertyNameSet;

    /** Only set for immutable beans. */
    protected ConstructorInfo constructorInfo;

    /** A default instance used to look up default property values. */
    protected XmlBean prototype;

    /**
     * The primary identifier, or a guessed "id" or "name" property.
     */
    protected String reasonablePrimaryIdentifierFieldName;

    /**
     * This field can be set by the application.
     */
    protected String primaryIdentifierFieldName;

    /** The version of the bean. */
    protected BeanVersion beanVersion = BeanVersion.version1;

    // -----------------------------------------------------------------------------------------
    // Methods
    // -----------------------------------------------------------------------------------------

    /**
     * Sets the version for this bean.
     */
    public XmlBeanInfo setBeanVersion(int major, int minor) {
        return setBeanVersion(new BeanVersion(major, minor));
    }

    /**
     * Sets the version for this bean.
     */
    public XmlBeanInfo setBeanVersion(BeanVersion beanVersion) {
        this.beanVersion = beanVersion;
        return this;
    }

    public BeanVersion getBeanVersion() {
        return beanVersion;
    }

    public XmlBeanInfo getSuperBeanInfo() {
        return superBeanInfo;
    }

    public List<XmlBeanInfo> getInterfaceBeanInfos() {
        return interfaceBeanInfos;
    }

    public List<XmlBeanInfo> getSubBeanInfos() {
        return subBeanInfos;
    }

    public Class getBeanClass() {
        return beanClass;
    }

    public String getBeanClassName() {
        return this.beanClassName;
    }

    public boolean isAbstract() {
        return Modifier.isAbstract(beanClass.getModifiers());
    }

    public boolean isImmutable() {
        return isImmutable;
    }

    public BeanInfo getBeanInfo() {
        return beanInfo;
    }

    public void setPropertyComparator(String prop, Comparator comp) {
        PropertyInfo info = getPropertyInfo(prop);
        if (info == null)
            throw new KBException("Unknown property '" + prop + "' for class " + beanClass.getName());
        info.setComparator(comp);
    }

    public XmlBeanInfo add(String prop, PropertyInfo propInfo) {
        return add(prop, propInfo, false);
    }

    /**
     * This name forces the Object overload. A call of add with a literal true or false would pick
     * the boolean ignoreCase overload instead.
     */
    public XmlBeanInfo addWithDefault(String prop, PropertyInfo propInfo, Object defaultValue) {
        return add(prop, propInfo, defaultValue);
    }

    public XmlBeanInfo add(String prop, PropertyInfo propInfo, Object defaultValue) {
        add(prop, propInfo);
        // Defaults are keyed by name. newInstance resolves them only against this class's own
        // property map.
        defaultValuesMap.put(prop, defaultValue);
        return this;
    }

    /**
     * A replacement must be an instance of the existing info's class, such as a subclass of
     * StringInfo replacing a StringInfo. In the case-insensitive path no type check is made, and
     * the entry is stored under the caller's spelling rather than the descriptor's name.
     */
    public XmlBeanInfo add(String prop, PropertyInfo propInfo, boolean ignoreCase) {
        PropertyInfo info = (propertyInfoMap.get(prop));
        if (info == null) {
            if (ignoreCase) {
                PropertyDescriptor[] pd = beanInfo.getPropertyDescriptors();
                for (int i = 0; i < pd.length; i++) {
                    if (pd[i].getName().equalsIgnoreCase(prop)) {
                        PropertyInfo propInfoMut = propInfo.copy();
                        propInfoMut.setPropertyDescriptor(pd[i]);
                        propertyInfoMap.put(prop, propInfoMut);
                        return this;
                    }
                }
            }
            throw new KBException("Unknown property '" + prop + "' for class " + beanClass.getName());
        }
        if (!info.getClass().isInstance(propInfo))
            throw new KBException(
                    "Bad PropertyInfo type for '" + prop + "' on class " + beanClass.getName() + ": " + propInfo);
        PropertyInfo propInfoMut = propInfo.copy();
        propInfoMut.setPropertyDescriptor(info.getPropertyDescriptor());
        propertyInfoMap.put(prop, propInfoMut);
        return this;
    }

    /**
     * Sets the constructor info to the given property names. Only use if you have a
     * non-default constructor!
     *
     * @param props the names of the properties to map to the constructor arguments
     */
    public XmlBeanInfo setConstructor(String[] props) {
        // Rules: the bean must be immutable, and this may be called only once. The constructor
        // must be public, with parameter types equal to the named properties' types in the given
        // order.
        if (!isImmutable())
            throw new KBException("Constructors are only for used by ImmutableXmlBeans");
        if (constructorInfo != null)
            throw new KBException("Constructor already set for " + beanClass.getName());
        this.constructorInfo = new ConstructorInfo(props);
        // Every property not passed to the constructor is dropped from this class's map.
        propertyInfoMap.keySet().retainAll(Arrays.asList(props));
        return this;
    }

    public XmlBeanInfo setPrimaryIdentifier(String identifierName) {
        // Only this class's own properties are accepted; inherited ones are not.
        PropertyInfo propInfo = propertyInfoMap.get(identifierName);
        if (propInfo == null)
            throw new KBException("Unknown property '" + identifierName + "' for class " + beanClass.getName());
        if (!propInfo.isPrimitiveOrString())
            throw new KBException("Primary identifier must be a string or a primitive value, not a " + propInfo.getTypeName());
        primaryIdentifierFieldName = identifierName;
        return this;
    }

    public PropertyInfo getReasonablePrimaryIdentifierInfo() {
        // The result is cached after the first successful guess. Priority is the explicit
        // identifier, then "id", then "name". If none is found the guess is retried on each call,
        // and a later setPrimaryIdentifier does not replace a cached guess.
        if (reasonablePrimaryIdentifierFieldName == null) {
            if (primaryIdentifierFieldName != null)
                reasonablePrimaryIdentifierFieldName = primaryIdentifierFieldName;
            else if (propertyInfoMap.containsKey("id"))
                reasonablePrimaryIdentifierFieldName = "id";
            else if (propertyInfoMap.containsKey("name"))
                reasonablePrimaryIdentifierFieldName = "name";
        }
        if (reasonablePrimaryIdentifierFieldName != null)
            return propertyInfoMap.get(reasonablePrimaryIdentifierFieldName);
        else
            return null;
    }

    public PropertyInfo getPrimaryIdentifierInfo() {
        if (primaryIdentifierFieldName != null) {
            return propertyInfoMap.get(primaryIdentifierFieldName);
        }
        else
            return null;
    }

    public XmlBeanInfo setTransient(String propertyName) {
        // Removed from this class's map only. Subclass infos built afterwards see the name as
        // transient through isTransientProperty.
        PropertyInfo propInfo = propertyInfoMap.remove(propertyName);
        if (propInfo == null)
            throw new KBException("Unknown property '" + propertyName + "' for class " + beanClass.getName());
        if (transientPropertyNameSet == null)
            transientPropertyNameSet = new HashSet<String>();
        transientPropertyNameSet.add(propertyName);
        return this;
    }

    public boolean isTransientProperty(String propName) {
        if (transientPropertyNameSet != null && transientPropertyNameSet.contains(propName))
            return true;
        else if (superBeanInfo != null)
            return superBeanInfo.isTransientProperty(propName);
        else
            return false;
    }

    /**
     * Get a property from our bean. This will find the property in the current class
     * or a super class. This allows inheritance of custom settings in, say, an abstract
     * implementation to trickle down to the subclass.
     */
    public PropertyInfo getPropertyInfo(String key) {
        // Own properties first, then the superclass chain. Interface infos are never searched.
        PropertyInfo propInfo = propertyInfoMap.get(key);
        if (propInfo != null)
            return propInfo;
        if (superBeanInfo != null)
            return superBeanInfo.getPropertyInfo(key);
        else
            return null;
    }

    /** @see #getPropertyInfo(String) */
    public PropertyInfo getRequiredPropertyInfo(String key) {
        PropertyInfo propInfo = getPropertyInfo(key);
        if (propInfo == null)
            throw new KBException("Unknown property '" + key + "' for class " + beanClass.getName());
        return propInfo;
    }

    public Set<String> getPropertyNames() {
        // This is a live view, so removing a name through it also removes the property.
        return propertyInfoMap.keySet();
    }

    public Set getPropertyNames(boolean includeSuper) {
        Set<String> propNames = new HashSet<String>();
        propNames.addAll(propertyInfoMap.keySet());
        if (includeSuper && superBeanInfo != null)
            propNames.addAll(superBeanInfo.getPropertyNames(includeSuper));
        return propNames;
    }

    public Collection<PropertyInfo> getPropertyInfos() {
        return propertyInfoMap.values();
    }

    /**
     * Copies through Java serialization. Every object reachable from the bean must be
     * serializable; otherwise the failure comes back wrapped in a KBException.
     */
    public static XmlBean deepClone(XmlBean object) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(object);

            oos.close();
            ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
            ObjectInputStream ois = new ObjectInputStream(bais);

            return (XmlBean) ois.readObject();
        }
        catch (Exception e) {
            throw new KBException(e);
        }
    }

    /**
     * Create a new instance of the bean using the default constructor.
     *
     * @throws KBException if the bean can't be instantiated
     */
    public XmlBean newInstance() throws KBException {
        try {
            // Uses the declared no-argument constructor, whatever its visibility.
            Constructor constructor = beanClass.getDeclaredConstructor((Class[]) null);
            constructor.setAccessible(true);
            XmlBean theClass = (XmlBean) constructor.newInstance((Object[]) null);
            // go through and set the default set of items, if there is one
            if (!defaultValuesMap.isEmpty()) {
                for (Iterator iter = defaultValuesMap.entrySet().iterator(); iter.hasNext();) {
                    Map.Entry entry = (Map.Entry) iter.next();
                    // Each default's name must still be in this class's own map. A name removed by
                    // setTransient or setConstructor gives a null info, and the resulting failure
                    // surfaces as the generic KBException below.
                    PropertyInfo info = propertyInfoMap.get(entry.getKey());
                    info.setValue(theClass, entry.getValue());
                }
            }
            return theClass;
        }
        catch (InstantiationException abstractEx) {
            throw new KBException(abstractEx, "Can't instantiate abstract class " + beanClass.getName());
        }
        catch (Exception e) {
            // Interfaces have no constructors, so the lookup above throws NoSuchMethodException
            // for them.
            if ((e instanceof NoSuchMethodException) && beanClass.isInterface())
                throw new KBException(e, "Can't instantiate interface " + beanClass.getName());
            throw new KBException(e, "Exception calling bean constructor, " + toString());
        }
    }

    /**
     * Create a new instance of the bean using our constructor. Values are taken
     * from the property map, falling back to the default values, and passed in the
     * order of the constructor's property names.
     *
     * @param properties a map of property names to property values
     * @throws KBException if no constructor is registered, a value is missing or the call fails
     */
    public XmlBean newInstance(Map properties) throws KBException {
        if (constructorInfo == null)
            throw new KBException("No constructor registered for " + beanClass.getName());

        Object[] propValues = new Object[constructorInfo.propertyNames.length];
        for (int i = 0; i < propValues.length; i++) {
            String propName = constructorInfo.propertyNames[i];
            // A key mapped to null passes null through. Only a missing key falls back to
            // defaultValuesMap. For example, {a=null} gives null for a, while {} uses a's default
            // or throws if there is none.
            Object value = properties.get(propName);
            if (value == null && !properties.containsKey(propName)) {
                value = defaultValuesMap.get(propName);
                if (value == null && !defaultValuesMap.containsKey(propName))
                    throw new KBException("No value specified for '" + propName + "'");
            }
            propValues[i] = value;
        }

        try {
            return (XmlBean) constructorInfo.constructor.newInstance(propValues);
        }
        catch (IllegalArgumentException e) {
            throw new KBException(e);
        }
        catch (InvocationTargetException e) {
            throw new KBException(e);
        }
        catch (InstantiationException e) {
            throw new KBException(e);
        }
        catch (IllegalAccessException e) {
            throw new KBException(e);
        }
    }

    public XmlBean getPrototype() {
        try {
            // Abstract classes never get a prototype. A failed attempt leaves the field null, so
            // creation is tried again on the next call.
            if (prototype == null && !Modifier.isAbstract(beanClass.getModifiers()))
                prototype = newInstance();
        }
        catch (Exception e) {
            if (log.debug) log.debug("error creating prototype", e);
        }
        return prototype;
    }

    public boolean isDefaultPropertyValue(PropertyInfo propInfo, Object propValue) {
        try {
            String propName = propInfo.getPropertyName();
            // use a default value if one is specified
            Object defaultValue = null;
            // An explicit default wins over the prototype's value. Any failure while comparing
            // counts as "not the default".
            if (defaultValuesMap.containsKey(propName))
                defaultValue = defaultValuesMap.get(propName);
            else {
                // or use the prototype
                if (getPrototype() == null)
                    return false;
                defaultValue = propInfo.getValue(prototype);
            }
            // A null value matches only a null default.
            return (propValue == null) ? (defaultValue == null) :
                    propInfo.areValuesEqual(propValue, defaultValue);
        }
        catch (Exception e) {
            return false;
        }
    }

    /**
     * Inner class, so it reads the enclosing info's beanClass and property map.
     */
    private class ConstructorInfo {
        final String[] propertyNames;
        final Constructor constructor;

        ConstructorInfo(String[] props) {
            propertyNames = props;
            Class[] classes = new Class[props.length];
            for (int i = 0; i < classes.length; i++)
                classes[i] = getRequiredPropertyInfo(props[i]).getType();
            try {
                constructor = beanClass.getConstructor(classes);
            }
            catch (Exception e) {
                throw new KBException(e);
            }
        }
    }

    public int compareTo(Object other) {
        XmlBeanInfo otherInfo = (XmlBeanInfo) other;
        // Orders infos by fully qualified class name, which is what sorts getAllBeanInfos. Any
        // argument that is not an XmlBeanInfo throws ClassCastException.
        return beanClass.getName().compareTo(otherInfo.beanClass.getName());
    }

    public String toString() {
        return String.format("<XmlBeanInfo beanClassName=%s>", beanClassName);
    }

    public void inspect() {
        // The writer is never closed, so the flush at the end of inspect is what makes the output
        // appear.
        inspect(new PrintWriter(System.out), "");
    }

    public void inspect(PrintWriter out, String firstPrefix) {
        out.print(firstPrefix);
        out.print("<XmlBeanInfo class=");
        out.print(beanClass.getName());
        out.println(">");

        ////////////////////////////////////////////////////////////////
        // superInfo
        ////////////////////////////////////////////////////////////////

        if (superBeanInfo != null) {
            out.print(firstPrefix);
            out.println("  <super>");
            // The parent is printed nested inside, indented four more spaces per level.
            superBeanInfo.inspect(out, firstPrefix + "    ");
            out.print(firstPrefix);
            out.println("  </super>");
        }

        ////////////////////////////////////////////////////////////////
        // properties
        ////////////////////////////////////////////////////////////////

        out.print(firstPrefix);
        out.println("  <properties>");
        String keyPrefix = firstPrefix + "    ";
        String valuePrefix = firstPrefix + "      ";
        for (Iterator iter = propertyInfoMap.entrySet().iterator(); iter.hasNext();) {
            Map.Entry entry = (Map.Entry) iter.next();
            String key = (String) entry.getKey();
            PropertyInfo value = (PropertyInfo) entry.getValue();

            out.print(keyPrefix);
            out.print("<");
            out.print(key);
            out.println(">");

            value.inspect(out, valuePrefix);

            out.print(keyPrefix);
            out.print("</");
            out.print(key);
            out.println(">");
        }

        out.print(firstPrefix);
        out.println("  </properties>");
        out.print(firstPrefix);
        out.println("</XmlBeanInfo>");
        out.flush();
    }
}
