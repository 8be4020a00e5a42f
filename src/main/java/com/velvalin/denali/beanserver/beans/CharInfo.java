/*
 * Property info for char values written as xs:string text. Only the first character is read, so
 * "abc" gives 'a' and empty text throws StringIndexOutOfBoundsException.
 */
package com.velvalin.denali.beanserver.beans;

public class CharInfo extends PrimitiveInfo {

    public static final CharInfo standardChar = new CharInfo();

    public CharInfo() {
        super(char.class);
        baseSchemaType = "xs:string";
    }

    /**
     * Takes the first character of the text.
     */
    public Object valueOf(String string) {
        return Character.valueOf(string.charAt(0));
    }

    public Class getWrapperClass() {
        return Character.class;
    }
}
