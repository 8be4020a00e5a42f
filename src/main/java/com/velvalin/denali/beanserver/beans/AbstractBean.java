/*
 * Root of the storable bean classes: it adds to XmlBean only a public shallow clone, which
 * copy-on-write code can call on any bean.
 */
package com.velvalin.denali.beanserver.beans;

/**
 * Base class for storable beans. It declares no bean property of its own, so a subclass is
 * written to XML with exactly the properties it declares.
 */
public abstract class AbstractBean implements XmlBean {

    private static final long serialVersionUID = 1L;

    protected AbstractBean() {
    }

    /**
     * Shallow copy. Public, so copy-on-write code such as XmlToBeanCreator.localize can call it on
     * any bean; subclasses that hold mutable members copy them after calling this.
     */
    public Object clone() {
        try {
            // Object.clone copies each field as is, so an array or collection member stays shared
            // with the original until the subclass replaces it.
            return super.clone();
        }
        catch (CloneNotSupportedException e) {
            // Should never happen, XmlBean is Cloneable
            throw new IllegalStateException(e);
        }
    }
}
