/*
 * Common base for string-valued enumerations. A subclass supplies the current choice through
 * getValue, and equality, hashing and the text form all follow from that one string.
 */
package com.velvalin.denali.beanserver.beans;

import java.io.Serializable;

/**
 * Base class for enumerations stored by their string value. A subclass declares
 * <code>public static String[] getChoices()</code> and a constructor taking one of those choices.
 */
public abstract class Enum implements Serializable, Cloneable {

    private static final long serialVersionUID = 1L;

    /**
     * The choice this instance stands for; this is the text written to XML.
     */
    public abstract String getValue();

    /**
     * Returns the position of value in choices, or -1 when it is not one of them.
     */
    protected static int indexOfChoice(String value, String[] choices) {
        for (int i = 0; i < choices.length; i++) {
            // The choice is compared with the value, so a null value gives -1 rather than an
            // exception.
            if (choices[i].equals(value)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Instances of the same class with the same value are equal.
     */
    public boolean equals(Object o) {
        // The classes are compared exactly, so instances of two different subclasses with the same
        // value are not equal.
        return (o != null) && o.getClass().equals(getClass()) &&
            getValue().equals(((Enum) o).getValue());
    }

    public int hashCode() {
        return getValue().hashCode();
    }

    public String toString() {
        return getValue();
    }
}
