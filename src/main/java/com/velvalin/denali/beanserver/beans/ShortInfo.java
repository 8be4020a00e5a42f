/*
 * Describes a short bean property with an allowed range. valueOf parses text with Short.valueOf,
 * normalize converts any Number to Short for NumberInfo's write path, and PrimitiveInfo reaches
 * the range getters by name.
 */
package com.velvalin.denali.beanserver.beans;

public class ShortInfo extends NumberInfo {

    public static final ShortInfo standardShort = new ShortInfo();
    /**
     * The casts are required because int literals such as 1 do not convert to a short parameter in
     * a method call.
     */
    public static final ShortInfo positiveShort = new ShortInfo((short) 1, Short.MAX_VALUE);
    public static final ShortInfo nonNegativeShort = new ShortInfo((short) 0, Short.MAX_VALUE);
    public static final ShortInfo negativeShort = new ShortInfo(Short.MIN_VALUE, (short) -1);
    public static final ShortInfo nonPositiveShort = new ShortInfo(Short.MIN_VALUE, (short) 0);
    
    protected short minValue;
    protected short maxValue;

    public ShortInfo() {
        this(Short.MIN_VALUE, Short.MAX_VALUE);
    }

    public ShortInfo(short minValue, short maxValue) {
        super(short.class);
        this.minValue = minValue;
        this.maxValue = maxValue;
        // xs:short has the same range as Java short, -32768..32767.
        baseSchemaType = "xs:short";
    }

    public boolean isNumber() {
        return true;
    }

    public short getMinValue() {
        return minValue;
    }

    public short getMaxValue() {
        return maxValue;
    }

    public boolean hasNonStandardMinValue() {
        return minValue != Short.MIN_VALUE;
    }

    public boolean hasNonStandardMaxValue() {
        return maxValue != Short.MAX_VALUE;
    }

    public String toString() {
        return "<ShortInfo minValue=" + minValue + " maxValue=" + maxValue + "/>";
    }

    public Object valueOf(String string) {
        return Short.valueOf(string);
    }

    public Class getWrapperClass() {
        return Short.class;
    }

    /**
     * Narrowing keeps the low 16 bits, so an Integer 40000 becomes -25536.
     */
    public Number normalize(Number number) {
        if (number instanceof Short) {
            return number;
        }
        else {
            return number.shortValue();
        }
    }
}
