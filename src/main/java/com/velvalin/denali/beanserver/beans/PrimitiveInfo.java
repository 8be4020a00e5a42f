/*
 * Base for primitive property descriptions. A wrapper flag tells int-style from Integer-style
 * properties and alone decides nullability. wrap returns a flagged shallow copy, which leaves the
 * shared standard instances unwrapped.
 */
package com.velvalin.denali.beanserver.beans;

/** This class is abstract, object instantiation is restricted to subclasses.
 */
public abstract class PrimitiveInfo extends PropertyInfo {

    protected boolean wrapper;

    protected PrimitiveInfo(Class type) {
        this(type, false);
    }

    protected PrimitiveInfo(Class type, boolean wrapped) {
        super(type);
        this.wrapper = wrapped;
    }

    public abstract Object valueOf(String string);

    public PrimitiveInfo wrap() {
        PrimitiveInfo info = (PrimitiveInfo) super.copy();
        info.wrapper = true;
        return info;
    }

    public boolean isWrapper() {
        return wrapper;
    }

    public boolean isNullable() {
        return wrapper;
    }

    /**
     * Each subclass's range getters have a different return type, so they are found by name at
     * runtime; the result is boxed, e.g. an Integer from IntInfo.
     */
    public Object invokeGetMinValue() {
        return invoke("getMinValue");
    }

    public Object invokeGetMaxValue() {
        return invoke("getMaxValue");
    }

    public boolean hasNonStandardMinValue() {
        return false;
    }

    public boolean hasNonStandardMaxValue() {
        return false;
    }

    /**
     * A subclass without a public no-argument method of that name lands in the catch, which prints
     * the trace and throws IllegalStateException.
     */
    private Object invoke(String methodName) {
        try {
            return getClass().getMethod(methodName, (Class[]) null).
                invoke(this, (Object[]) null);
        }
        catch (Exception unexpected) {
            unexpected.printStackTrace();
            throw new IllegalStateException();
        }
    }

    public abstract Class getWrapperClass();
}
