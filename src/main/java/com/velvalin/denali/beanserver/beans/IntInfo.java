/*
 * Describes an int bean property with an allowed range. It supplies the conversions used by the
 * shared NumberInfo and PrimitiveInfo paths: valueOf parses text, normalize turns any Number into
 * an Integer before the reflective write, and the range getters are reached by name through
 * PrimitiveInfo.invokeGetMinValue and invokeGetMaxValue.
 */
package com.velvalin.denali.beanserver.beans;

public class IntInfo extends NumberInfo {

    /**
     * Shared preset ranges: standardInt spans the whole int range, and the others differ only in
     * their bounds, e.g. positiveInt is 1..Integer.MAX_VALUE.
     */
    public static final IntInfo standardInt = new IntInfo();
    public static final IntInfo positiveInt = new IntInfo(1, Integer.MAX_VALUE);
    public static final IntInfo nonNegativeInt = new IntInfo(0, Integer.MAX_VALUE);
    public static final IntInfo negativeInt = new IntInfo(Integer.MIN_VALUE, -1);
    public static final IntInfo nonPositiveInt = new IntInfo(Integer.MIN_VALUE, 0);

    protected int minValue;
    protected int maxValue;

    public IntInfo() {
        this(Integer.MIN_VALUE, Integer.MAX_VALUE);
    }

    public IntInfo(int minValue, int maxValue) {
        super(int.class);
        this.minValue = minValue;
        this.maxValue = maxValue;
        baseSchemaType = "xs:integer";
    }

    public boolean isNumber() {
        return true;
    }

    public int getMinValue() {
        return minValue;
    }

    public int getMaxValue() {
        return maxValue;
    }

    /**
     * True only when the lower bound is narrower than the int range, e.g. positiveInt (min 1)
     * gives true while its max stays standard.
     */
    public boolean hasNonStandardMinValue() {
        return minValue != Integer.MIN_VALUE;
    }

    public boolean hasNonStandardMaxValue() {
        return maxValue != Integer.MAX_VALUE;
    }

    public String toString() {
        return "<IntInfo minValue=" + minValue + " maxValue=" + maxValue + "/>";
    }

    public Object valueOf(String string) {
        return Integer.valueOf(string);
    }

    public Class getWrapperClass() {
        return Integer.class;
    }

    /**
     * Narrows with Number.intValue, so a Double 3.7 becomes 3.
     */
    public Number normalize(Number number) {
        if (number instanceof Integer) {
            return number;
        }
        else {
            return number.intValue();
        }
    }
}
