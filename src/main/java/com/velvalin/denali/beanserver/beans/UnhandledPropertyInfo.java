/*
 * Records a property whose type cannot be handled, keeping its bean class name and property name
 * for reporting.
 */
package com.velvalin.denali.beanserver.beans;

/**
 * A PropertyInfo for classes that we can't handle.
 *
 */
public class UnhandledPropertyInfo extends PropertyInfo {
    protected String beanClassName;
    protected String propertyName;

    protected UnhandledPropertyInfo(String beanClassName, String property, Class propType) {
        super(propType);
        this.beanClassName = beanClassName;
        this.propertyName = property;
    }

    public String getFullPropertyName() {
        // For example, bean class "a.Bean" and property "size" give "a.Bean.size".
        return beanClassName + "." + propertyName;
    }

}
