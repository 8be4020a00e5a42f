package com.velvalin.denali.beanserver.beans;

/** Used to describe a non-collection bean property value whose type
 *  is complex.  This class is <b>not</b> used to represent
 *  date objects or java.lang number wrapper types (e.g., Long, Boolean).
 */
public class ReferenceInfo extends PropertyInfo {

    /**
     * Nullable unless the two-argument constructor passes false.
     */
    protected final boolean nullable;

    public ReferenceInfo(Class type, boolean nullable) {
        super(type);
        this.nullable = nullable;
        // The schema type is the dotted class name.
        baseSchemaType = typeName;
        if (isXmlBean()) {
            // The result is discarded. Any failure to obtain bean info surfaces when this info is
            // created rather than on first use.
            XmlBeanInfo.getBeanInfo(type);
        }
    }

    public ReferenceInfo(Class type) {
        this(type, true);
    }

    public boolean isNullable() {
        return nullable;
    }

    public XmlBeanInfo getXmlBeanInfo() {
        return XmlBeanInfo.getBeanInfo(getType());
    }
}
