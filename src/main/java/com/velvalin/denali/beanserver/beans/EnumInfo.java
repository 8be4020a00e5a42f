/*
 * Marks Enum-valued properties as enums and converts between an Enum and its text; such a property
 * is nullable unless told otherwise.
 */
package com.velvalin.denali.beanserver.beans;

import com.velvalin.denali.beanserver.KBException;

/**
 * Describes a property holding an {@link Enum}. The value is written as the enum's choice text
 * and read back through the enum class's String constructor.
 */
public class EnumInfo extends ReferenceInfo {

    public EnumInfo(Class enumClass) {
        this(enumClass, true);
    }

    public EnumInfo(Class enumClass, boolean nullable) {
        super(enumClass, nullable);
    }

    public boolean isEnum() {
        return true;
    }

    public Enum newInstance(String value) {
        try {
            // Needs a public constructor taking a String. A missing constructor, or one that
            // throws on the given text, becomes a KBException that names the type and the text.
            return (Enum) getType().getConstructor(String.class).newInstance(value);
        }
        catch (Exception e) {
            throw new KBException(e, "Can't create " + getTypeName() + " from '" + value + "'");
        }
    }

    public String valueToString(Object value) {
        return ((Enum) value).getValue();
    }
}
