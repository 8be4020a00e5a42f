/*
 * Property info for boolean values: the schema type is xs:boolean, text reads back as Boolean
 * objects, and Boolean is reported as the wrapper of the primitive.
 */
package com.velvalin.denali.beanserver.beans;

public class BooleanInfo extends PrimitiveInfo {

    public static final BooleanInfo standardBoolean = new BooleanInfo();

    public BooleanInfo() {
        super(boolean.class);
        baseSchemaType = "xs:boolean";
    }

    /**
     * Any text other than "true" (ignoring case) gives false.
     */
    public Object valueOf(String string) {
        return Boolean.valueOf(string);
    }

    public Class getWrapperClass() {
        return Boolean.class;
    }
}
