/*
 * Property info for arrays that reuses the collection handling. It derives the array class from
 * the element info, creates arrays of a given length and iterates them element by element,
 * including primitive arrays.
 */
package com.velvalin.denali.beanserver.beans;

import com.velvalin.core.util.PrimitiveArrayIterator;

import java.lang.reflect.Array;
import java.util.Iterator;

/**
 * Describes an array property. It is written like a collection, with the "-list" element name,
 * and its type is the array class, such as double[] for double elements.
 */
public class ArrayInfo extends CollectionInfo {

    public ArrayInfo(Class componentType) {
        this(PropertyInfo.getDefaultInfo(componentType));
    }

    public ArrayInfo(PropertyInfo elementInfo) {
        this(elementInfo, true);
    }

    public ArrayInfo(PropertyInfo elementInfo, boolean nullable) {
        // An element type of double gives double[].class; the array is nullable unless false is
        // passed.
        super(elementInfo.getType().arrayType(), elementInfo, nullable);
    }

    public boolean isArray() {
        return true;
    }

    public Object newInstance(int length) {
        return Array.newInstance(getElementInfo().getType(), length);
    }

    public Iterator iterator(Object array) {
        return new PrimitiveArrayIterator(array);
    }

    /**
     * Arrays are always read back as the declared array type.
     */
    public String getImplAttributeValue(Object value) {
        return null;
    }
}
