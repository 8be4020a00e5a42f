/*
 * Builds collection info for a ConstrainedVector subclass by calling the subclass's static
 * getElementClass through reflection and describing the elements with that class's default info.
 */
package com.velvalin.denali.beanserver.beans;

import com.velvalin.denali.beanserver.KBException;

/**
 * Describes a {@link ConstrainedVector} property. The element info comes from the vector class's
 * static getElementClass(), and the declared vector class is what is created when reading.
 */
public class ConstrainedVectorInfo extends CollectionInfo {

    public ConstrainedVectorInfo(Class vectorType) {
        super(vectorType, getElementClass(vectorType));
    }

    private static Class getElementClass(Class vectorType) {
        try {
            // A null target calls the method as static; a missing method, or one that is not
            // static, ends in KBException.
            return (Class) vectorType.getMethod("getElementClass", (Class[]) null).invoke(null, (Object[]) null);
        }
        catch (Exception e) {
            throw new KBException(e, vectorType.getName() + " has no public static getElementClass()");
        }
    }
}
