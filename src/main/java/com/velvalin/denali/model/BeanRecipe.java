package com.velvalin.denali.model;

import com.velvalin.core.logging.CoreLogger;
import com.velvalin.core.util.GenericClassLoader;
import com.velvalin.core.util.MemoizedBeanInfo;
import com.velvalin.denali.beanserver.beans.XmlBean;
import com.velvalin.message.Trace;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.rmi.RemoteException;

/**
 * <p>
 * BeanRecipe class.
 * </p>
 *
 */
public class BeanRecipe implements Serializable, XmlBean {
    /**
     * One logger is shared by all recipes and is not serialized, since it is static.
     */
    private static CoreLogger log = CoreLogger.getLog(BeanRecipe.class);

    /**
     * Constant <code>serialVersionUID=1L</code>
     */
    static final long serialVersionUID = 1L;

    /**
     * Public. Writing the field directly does not clear cachedClass, so a class already loaded keeps
     * being returned; setClassName clears it.
     */
    public String className;

    String defaultClassName;

    String[] allImplementationClassNames;

    /**
     * The names of the bean properties that will be initialized in the bean
     */
    String[] propertyNames;

    /**
     * The values for the bean properties that will be initialized in the bean
     */
    DefinitionValue[] propertyValues;

    /**
     * <code>cachedClass</code> is the loaded class for optimization. It is
     * dependent on the loader as well as the class name, and could be WRONG if
     * the loader changes.
     */
    transient Class cachedClass;

    /**
     * <code>cachedDefaultClass</code> is the server loaded class for
     * optimization. It is dependent on the loader as well as the class name on
     * the server in the module.
     */
    transient Class cachedDefaultClass;

    /**
     * Sets only the class name. The default class, implementation names and properties stay null.
     */
    public BeanRecipe(String className) {
        this.className = className;
    }

    /**
     * <p>
     * Constructor for BeanRecipe.
     * </p>
     */
    public BeanRecipe() {
    }

    /**
     * <p>
     * Constructor for BeanRecipe.
     * </p>
     *
     * @param className
     *            a {@link java.lang.String} object.
     * @param propertyNames
     *            an array of {@link java.lang.String} objects.
     * @param propertyValues
     *            an array of Objects.
     */
    public BeanRecipe(String className, String[] propertyNames,
            DefinitionValue[] propertyValues)
    {
        this(className, null, null, propertyNames, propertyValues);
    }

    /**
     * <p>
     * Constructor for BeanRecipe.
     * </p>
     *
     * @param className
     *            a {@link java.lang.String} object.
     * @param defaultClassName
     *            a {@link java.lang.String} object.
     */
    public BeanRecipe(String className, String defaultClassName) {
        this(className, defaultClassName, null, null, null);
    }

    /**
     * <p>
     * Constructor for BeanRecipe.
     * </p>
     *
     * @param className
     *            a {@link java.lang.String} object.
     * @param defaultClassName
     *            a {@link java.lang.String} object.
     * @param allImplementationClassNames
     *            an array of {@link java.lang.String} objects.
     * @param propertyNames
     *            an array of {@link java.lang.String} objects.
     * @param propertyValues
     *            an array of Objects.
     */
    public BeanRecipe(String className, String defaultClassName,
            String[] allImplementationClassNames, String[] propertyNames,
            DefinitionValue[] propertyValues)
    {
        this.className = className;
        this.defaultClassName = defaultClassName;
        this.allImplementationClassNames = allImplementationClassNames;
        // Names and values are all or nothing. Both may be null; one null alone throws. When both
        // are given their lengths must match, so 2 names with 3 values throws. The setters further
        // down do not repeat this check.
        if (propertyNames != null || propertyValues != null) {
            if (propertyNames == null || propertyValues == null)
                throw new IllegalArgumentException(
                        "property names and values must both be provided for "
                                + className);
            if (propertyNames.length != propertyValues.length)
                throw new IllegalArgumentException(
                        "unequal property names and value lengths for "
                                + className);
        }
        this.propertyNames = propertyNames;
        this.propertyValues = propertyValues;
    }

    /**
     * <p>
     * Getter for the field <code>implementationClassNames</code>.
     * </p>
     *
     * @return an array of {@link java.lang.String} objects.
     */
    public String[] getImplementationClassNames() {
        return allImplementationClassNames;
    }

    /**
     * <p>
     * Setter for the field <code>implementationClassNames</code>.
     * </p>
     *
     * @param allImplementationClassNames
     *            an array of {@link java.lang.String} objects.
     */
    public void setImplementationClassNames(String[] allImplementationClassNames) {
        this.allImplementationClassNames = allImplementationClassNames;
    }

    /**
     * <p>
     * Getter for the field <code>defaultClassName</code>.
     * </p>
     *
     * @return a {@link java.lang.String} object.
     */
    public String getDefaultClassName() {
        return defaultClassName;
    }

    /**
     * <p>
     * Setter for the field <code>defaultClassName</code>.
     * </p>
     *
     * @param defaultClassName
     *            a {@link java.lang.String} object.
     */
    public void setDefaultClassName(String defaultClassName) {
        this.defaultClassName = defaultClassName;
    }

    /**
     * <p>
     * Getter for the field <code>className</code>.
     * </p>
     *
     * @return a {@link java.lang.String} object.
     */
    public String getClassName() {
        return className;
    }

    /**
     * <p>
     * Setter for the field <code>className</code>.
     * </p>
     *
     * @param className
     *            a {@link java.lang.String} object.
     */
    public void setClassName(String className) {
        this.className = className;
        this.cachedClass = null;
    }

    /**
     * <p>
     * Getter for the field <code>propertyNames</code>.
     * </p>
     *
     * @return an array of {@link java.lang.String} objects.
     */
    public String[] getPropertyNames() {
        return propertyNames;
    }

    /**
     * <p>
     * Setter for the field <code>propertyNames</code>.
     * </p>
     *
     * @param propertyNames
     *            an array of {@link java.lang.String} objects.
     */
    public void setPropertyNames(String[] propertyNames) {
        this.propertyNames = propertyNames;
    }

    /**
     * <p>
     * getPropertyValues.
     * </p>
     *
     * @return DefinitionValue[].
     */
    public DefinitionValue[] getPropertyValues() {
        return propertyValues;
    }

    /**
     * <p>
     * Setter for the field <code>propertyValues</code>.
     * </p>
     *
     * @param propertyValues
     *            an array of Objects.
     */
    public void setPropertyValues(DefinitionValue[] propertyValues) {
        this.propertyValues = propertyValues;
    }

    /**
     * Loads through the shared GenericClassLoader.loader. The class is cached after the first
     * successful load. A missing class logs a warning and returns null without caching, so the
     * next call tries again.
     */
    Class getClass(Module module) {
        try {
            if (cachedClass == null)
                cachedClass = GenericClassLoader.loader.loadClass(className);
            return cachedClass;
        } catch (ClassNotFoundException e) {
            log.warning("Could not find class " + className);
            return null;
        }
    }

    /**
     * Returns null when no default class name is set. Otherwise the class is looked up in the
     * given module and cached. A missing class is traced and yields null. A RemoteException from
     * the module becomes a RuntimeException.
     */
    Class getDefaultClass(Module module) {
        if (defaultClassName == null)
            return null;
        try {
            if (cachedDefaultClass == null)
                cachedDefaultClass = module.findClass(defaultClassName);
            return cachedDefaultClass;
        } catch (ClassNotFoundException e) {
            Trace.exception(e);
            return null;
        } catch (RemoteException e) {
            throw new RuntimeException("internal error");
        }
    }

    /**
     * Sets one property through the write method found by the memoized bean info. A read-only
     * property is skipped silently. Any failure, including the IllegalArgumentException rethrown
     * after printing the method and value, is caught below and printed. One bad property therefore
     * never stops the others.
     */
    void setProperty(Object bean, String propertyName, Object value) {
        try {
            MemoizedBeanInfo mbi = MemoizedBeanInfo.getMemoizedBeanInfo();
            Method writeMethod = mbi.getDescriptor(bean.getClass(), propertyName).getWriteMethod();
            if (writeMethod != null) {
                	try {
                	    writeMethod.invoke(bean, new Object[] { value });
                	} catch (IllegalArgumentException iae) {
                	    System.out.println("writeMethod=" + writeMethod + 
                	            ";value=" + value);
                	    throw iae;
                	}
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * <p>
     * setProperties.
     * </p>
     */
    public void setProperties(Object bean) {
        // With no names there is nothing to set. When names exist, values must be at least as
        // long, since each name is paired with the value at the same index.
        if (propertyNames == null)
            return;
        int len = propertyNames.length;
        for (int i = 0; i < len; i++)
            setProperty(bean, propertyNames[i], propertyValues[i].getValue());
    }

    String parseableValue(SourceCodeWriter writer) {
        StringBuffer sb = new StringBuffer("new BeanRecipe(" + writer.parseableValue(className)
                + ", " + writer.parseableValue(defaultClassName) + ", " + "null, ");
        if (propertyNames == null || propertyNames.length == 0)
            sb.append("null, null)");
        else {
            int len = propertyNames.length;
            sb.append("new String[] {");
            for (int i = 0; i < len; i++)
                sb.append("\"" + propertyNames[i] + "\""
                        + (i + 1 < len ? ", " : "}"
                                + ","));
            sb.append(" new DefinitionValue[] {");
            for (int i = 0; i < len; i++)
                sb.append(writer.parseableValue(propertyValues[i])
                        + (i + 1 < len ? ", " : "})"));
        }
        return sb.toString();
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#toString()
     */
    public String toString() {
        return "<BeanRecipe: class=" + className + " default="
                + defaultClassName + ">";
    }
}
