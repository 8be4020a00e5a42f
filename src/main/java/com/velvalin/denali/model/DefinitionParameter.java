package com.velvalin.denali.model;

import com.velvalin.denali.beanserver.beans.XmlBean;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

/**
 * A named value with a name and a variable type (payload class).
 *
 */

public class DefinitionParameter
    implements Serializable, XmlBean
{
    /**
     * Fixed UID, so streams written by earlier builds of this class still read, as long as the
     * serialized fields stay compatible.
     */
    static final long serialVersionUID = 1L;

    /**
     * The name of the parameter.
     */
    String name;

    /**
     * Can this definition parameter be overridden by its containing definition?
     * Default is true.
     */
    boolean mayBeOverridden = true;

    /**
     * The Java class of the parameter payload (value). Declared transient and
     * restored from valueTypeName on deserialization.
     */
    private transient Class valueType;

    /**
     * The String name of valueType. Serialized in place of valueType.
     */
    String valueTypeName;

    DefinitionValue defaultDefinitionValue;

    /**
     * Instantiation constructor
     *
     * @param name the name of the parameter.
     */
    public DefinitionParameter(String name, Class valueType,
        DefinitionValue defaultDefinitionValue) {
        this.name = name;
        this.valueType = valueType;
        // valueType must be non-null. Its name is kept alongside because valueType is transient
        // and is rebuilt from this name after deserialization.
        this.valueTypeName = valueType.getName();
        this.defaultDefinitionValue = defaultDefinitionValue;
    }

    /**
     * Bean style no-arg constructor
     */
    public DefinitionParameter() {
    }

    /**
     * @param o the candidate value for this definitionParameter.
     * @return if o is null, the default value; otherwise o, if it is
     * assignable to the value type.
     */
    Object resolveReference(Object o) {
        // A null candidate means no value was supplied. This needs a default definition value to
        // be set, or getDefaultValue throws.
        if (o == null) {
            return getDefaultValue();
        }
        // The exact class, a subclass or an implementor passes, and for a primitive type its
        // wrapper. Anything else is rejected rather than coerced.
        Class type = getValueType().isPrimitive()
            ? java.lang.invoke.MethodType.methodType(getValueType()).wrap().returnType()
            : getValueType();
        if (!type.isAssignableFrom(o.getClass())) {
            throw new java.lang.IllegalArgumentException(
                "Bad definition parameter reference");
        }
        return o;
    }

    public String toString() {
        return "<DefParam " + name + " typeName " + valueTypeName + ">";
    }

    /**
     * restores valueType from valueTypeName after default deserialization
     */
    private void readObject(ObjectInputStream ois) throws IOException,
        ClassNotFoundException
    {
        // Default fields must be read first so valueTypeName is populated before the class lookup.
        ois.defaultReadObject();
        valueType = typeForName(valueTypeName);
    }

    /**
     * because Class.forName fails to parse built-in primitive type names (e.g.
     * "int" or "float")
     */
    private static Class typeForName(final String valueTypeName)
        throws ClassNotFoundException
    {
        Class c;
        // These names are exactly what Class.getName() returns for primitives (int.class.getName()
        // is "int"), so a name stored by the constructor round-trips.
        if (valueTypeName.equals("double")) {
            c = Double.TYPE;
        }
        else if (valueTypeName.equals("float")) {
            c = Float.TYPE;
        }
        else if (valueTypeName.equals("int")) {
            c = Integer.TYPE;
        }
        else if (valueTypeName.equals("long")) {
            c = Long.TYPE;
        }
        else if (valueTypeName.equals("short")) {
            c = Short.TYPE;
        }
        else if (valueTypeName.equals("char")) {
            c = Character.TYPE;
        }
        else if (valueTypeName.equals("byte")) {
            c = Byte.TYPE;
        }
        else if (valueTypeName.equals("boolean")) {
            c = Boolean.TYPE;
        }
        else {
            // Throws ClassNotFoundException for names the class loader cannot find, which fails
            // deserialization.
            c = Class.forName(valueTypeName);
        }
        return c;
    }

    /**
     * bean style getter
     */
    public String getName() {
        return name;
    }

    /**
     * bean style getter
     */
    public Class getValueType() {
        // Resolved lazily for beans built with the no-arg constructor where only valueTypeName was
        // set.
        if (valueType == null) {
            try {
                valueType = typeForName(valueTypeName);
            }
            catch (ClassNotFoundException e) {
                e.printStackTrace();
                throw new java.lang.IllegalArgumentException(
                    "valueTypeName is not valid");
            }
        }
        return valueType;
    }

    /**
     * Returns the value of the default definition value.
     */
    public Object getDefaultValue() {
        return defaultDefinitionValue.getValue();
    }

    void writeSourceCode(SourceCodeWriter scw)
        throws IOException
    {
        // Emits a call to the three-argument constructor, so the generated source rebuilds the
        // same name, type and default.
        String initializer = "new DefinitionParameter(\"" + name + "\","
            + scw.parseableType(getValueType()) + ", "
            + scw.parseableValue(defaultDefinitionValue) + ")";
        scw.print(initializer);
    }

    public void setName(String name) {
        this.name = name;
    }

    public DefinitionValue getDefaultDefinitionValue() {
        return defaultDefinitionValue;
    }

    public void setDefaultDefinitionValue(
        DefinitionValue defaultDefinitionValue)
    {
        this.defaultDefinitionValue = defaultDefinitionValue;
    }

    public String getValueTypeName() {
        return valueTypeName;
    }

    public void setValueTypeName(String valueTypeName) {
        // Does not clear a valueType already resolved, so getValueType keeps returning a class
        // loaded earlier.
        this.valueTypeName = valueTypeName;
    }

    public void setMayBeOverridden(boolean mayBeOverridden) {
        this.mayBeOverridden = mayBeOverridden;
    }

    public boolean getMayBeOverridden() {
        return mayBeOverridden;
    }

}
