package com.velvalin.denali.model;

import java.io.Serializable;

/**
 * <p>DefinitionConstant class.</p>
 *
 *
 */
public class DefinitionConstant implements DefinitionValue {

    /**
     * Constant <code>serialVersionUID=1L</code>
     */
    static final long serialVersionUID = 1L;

	protected Serializable value;

    /**
     * The typed setters store primitive classes such as Integer.TYPE, while strings use
     * String.class. The getters compare against the same values, so setValue(x, Integer.class)
     * leaves getIntValue returning null.
     */
    private Class type;

    /**
     * <p>Constructor for DefinitionConstant.</p>
     */
    public DefinitionConstant () {}
    
    /**
     * <p>Constructor for DefinitionConstant.</p>
     *
     * @param x a int.
     */
    public DefinitionConstant(int x) {
        setIntValue(new Integer(x));
    }

    /**
     * <p>Constructor for DefinitionConstant.</p>
     *
     * @param x a long.
     */
    public DefinitionConstant(long x) {
        setLongValue(new Long(x));
    }

    /**
     * <p>Constructor for DefinitionConstant.</p>
     *
     * @param x a double.
     */
    public DefinitionConstant(double x) {
        setDoubleValue(new Double(x));
    }

    /**
     * <p>Constructor for DefinitionConstant.</p>
     *
     * @param x a float.
     */
    public DefinitionConstant(float x) {
        setFloatValue(new Float(x));
    }

    /**
     * <p>Constructor for DefinitionConstant.</p>
     *
     * @param b a boolean.
     */
    public DefinitionConstant(boolean b) {
        setBooleanValue(b);
    }

    /**
     * <p>Constructor for DefinitionConstant.</p>
     *
     * @param x a {@link java.lang.String} object.
     */
    public DefinitionConstant(java.lang.String x) {
        setStringValue(x);
    }

    /**
     * <p>clone.</p>
     *
     * @return a {@link com.velvalin.denali.model.DefinitionConstant} object.
     */
    public DefinitionConstant clone() {
        try {
            // Shallow copy: the clone shares the same value object.
            return (DefinitionConstant) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * <p>Get the stored value.</p>
     *
     * @return a {@link java.lang.Object} object.
     */
    public Object getValue() {
        return value;
    }

    /**
     * <p>intValue.</p>
     *
     * @return a int.
     */
    public int intValue() {
        // Throws IllegalStateException when the held type is not int, unlike getIntValue, which
        // returns null.
        if (type == Integer.TYPE) {
			return ((Integer)value).intValue();
		} else throw new IllegalStateException("not an int " + type);
    }

    /**
     * <p>Sets the value object.</p>
     *
     * @param value a {@link java.lang.Object} object.
     * @param type a {@link java.lang.Class} object.
     */
    public void setValue(Object value, Class type) {
        // A null value is accepted for any type, and the type is still recorded. A non-null value
        // must be Serializable and an instance of type. For example, setValue(Integer.valueOf(5),
        // int.class) throws, because int.class.isAssignableFrom(Integer.class) is false.
        if ((value instanceof Serializable && type.isAssignableFrom(value.getClass()))
               || value == null) {
            this.value = (Serializable) value;
            this.type = type;
        } else {
            throw new IllegalArgumentException("not a " + type);
        }
    }

	/**
	 * <p>Get the type of value this DefinitionValue encapsulates.</p>
	 *
	 * @return a {@link java.lang.Class} object.
	 */
	public Class getType() {
        return type;
	}

	/**
	 * Gets the integer value of this object, or null if it does not hold an
	 * int.
	 *
	 * @return the <code>Integer</code> representing the value
         */
    public Integer getIntValue() {
        return type == Integer.TYPE ? (Integer)value : null;
    }

	/**
	 * Sets the integer value of this object.
	 *
	 * @param x  the <code>Integer</code> object to be set
	 */
	public void setIntValue(Integer x) {
        // A null argument is ignored, and the previous value and type are kept. The other typed
        // setters follow the same rule.
        if (x != null)
        {
            this.value = x;
            this.type = Integer.TYPE;
        }
	}

    /**
     * <p>getLongValue.</p>
     *
     * @return a {@link java.lang.Long} object.
     */
    public Long getLongValue() {
        return type == Long.TYPE ? (Long)value : null;
    }

    /**
     * <p>setLongValue.</p>
     *
     * @param x a {@link java.lang.Long} object.
     */
    public void setLongValue(Long x) {
        if (x != null)
        {
            this.value = x;
            this.type = Long.TYPE;
        }
    }

    /**
     * <p>getFloatValue.</p>
     *
     * @return a {@link java.lang.Float} object.
     */
    public Float getFloatValue() {
        return type == Float.TYPE ? (Float)value : null;
    }

    /**
     * <p>setFloatValue.</p>
     *
     * @param x a {@link java.lang.Float} object.
     */
    public void setFloatValue(Float x) {
        if (x != null)
        {
            this.value = x;
            this.type = Float.TYPE;
        }
    }

    /**
     * <p>getDoubleValue.</p>
     *
     * @return a {@link java.lang.Double} object.
     */
    public Double getDoubleValue() {
        return type == Double.TYPE ? (Double)value : null;
    }

    /**
     * <p>setDoubleValue.</p>
     *
     * @param x a {@link java.lang.Double} object.
     */
    public void setDoubleValue(Double x) {
        if (x != null)
        {
            this.value = x;
            this.type = Double.TYPE;
        }
    }

    /**
     * <p>getBooleanValue.</p>
     *
     * @return a {@link java.lang.Boolean} object.
     */
    public Boolean getBooleanValue() {
        return type == Boolean.TYPE ? (Boolean)value : null;
    }

    /**
     * <p>setBooleanValue.</p>
     *
     * @param x a {@link java.lang.Boolean} object.
     */
    public void setBooleanValue(Boolean x) {
        if (x != null)
        {
            this.value = x;
            this.type = Boolean.TYPE;
        }
    }

    /**
     * <p>getStringValue.</p>
     *
     * @return a {@link java.lang.String} object.
     */
    public String getStringValue() {
        return type == String.class ? (String)value : null;
    }

    /**
     * <p>setStringValue.</p>
     *
     * @param x a {@link java.lang.String} object.
     */
    public void setStringValue(java.lang.String x) {
        if (x != null)
        {
            this.value = x;
            this.type = String.class;
        }
    }

    /**
     * @see java.lang.Object#toString()
     */
    public String toString() {
        // Prevents endless recursion when the held value is this object itself.
        if (this.getValue() == this) {
            return "<" + getClass().getName() + ": type=" + type + ">";
        }
        return "<DefinitionConstant: value = " + this.getValue()
                + ", " + " type=" + type + ">";
    }

}
