package com.velvalin.denali.beanserver.beans;

/**
 * A bean stored in place of an object of a class that is not an XmlBean itself, such as
 * java.awt.Color. It needs a public no-arg constructor; {@link ReplacementInfo} creates one for
 * each value and hands the object over through setObject.
 */
public interface BeanReplacement extends XmlBean {

    /**
     * Builds the replaced object from this bean's properties.
     */
    Object getObject();

    /**
     * Copies the replaced object into this bean's properties. Null leaves them unchanged.
     */
    void setObject(Object object);
}
