/*
 * Routes every numeric property write through normalize, so the value reaching the reflective
 * setter already has the property's boxed type.
 */
package com.velvalin.denali.beanserver.beans;

/** This class is abstract, object instantiation is restricted to subclasses.
 */
public abstract class NumberInfo extends PrimitiveInfo {

    NumberInfo(Class type) {
        super(type);
    }

    NumberInfo(Class type, boolean isWrapper) {
        super(type, isWrapper);
    }

    public void setValue(Object bean, Object value) {
        if ((value != null) && (value instanceof Number)) {
            // Method.invoke does not narrow, so without this a Long passed to an int setter would
            // fail.
            value = normalize((Number) value);
        }
        super.setValue(bean, value);
    }

    public abstract Number normalize(Number number);
}
