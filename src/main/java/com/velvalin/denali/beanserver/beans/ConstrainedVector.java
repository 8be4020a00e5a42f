/*
 * Adds nothing to Vector itself; subclasses give it meaning through their static getElementClass.
 */
package com.velvalin.denali.beanserver.beans;

import java.util.Vector;

/**
 * A Vector property whose elements are all of one class. Each subclass declares
 * <code>public static Class getElementClass()</code>, which {@link ConstrainedVectorInfo} reads to
 * describe the elements.
 */
public class ConstrainedVector<E> extends Vector<E> {

    private static final long serialVersionUID = 1L;
}
