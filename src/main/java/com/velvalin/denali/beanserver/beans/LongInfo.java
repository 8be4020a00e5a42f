/*
 * Describes a long bean property with an allowed range. NumberInfo.setValue calls normalize to
 * turn any Number into a Long before the reflective write, valueOf parses text with Long.valueOf,
 * and PrimitiveInfo reaches the range getters by name through its reflective invoke.
 */
package com.velvalin.denali.beanserver.beans;

public class LongInfo extends NumberInfo {

    public static final LongInfo standardLong = new LongInfo();
    /**
     * The int literals 1, 0 and -1 widen to long; only standardLong leaves both bounds at the type
     * limits.
     */
    public static final LongInfo positiveLong = new LongInfo(1, Long.MAX_VALUE);
    public static final LongInfo nonNegativeLong = new LongInfo(0, Long.MAX_VALUE);
    public static final LongInfo negativeLong = new LongInfo(Long.MIN_VALUE, -1);
    public static final LongInfo nonPositiveLong = new LongInfo(Long.MIN_VALUE, 0);
    
    protected long minValue;
    protected long maxValue;

    public LongInfo() {
        this(Long.MIN_VALUE, Long.MAX_VALUE);
    }

    public LongInfo(long minValue, long maxValue) {
        super(long.class);
        this.minValue = minValue;
        this.maxValue = maxValue;
        baseSchemaType = "xs:long";
    }

    public boolean isNumber() {
        return true;
    }

    public long getMinValue() {
        return minValue;
    }

    public long getMaxValue() {
        return maxValue;
    }

    public boolean hasNonStandardMinValue() {
        return minValue != Long.MIN_VALUE;
    }

    public boolean hasNonStandardMaxValue() {
        return maxValue != Long.MAX_VALUE;
    }

    public String toString() {
        return "<LongInfo minValue=" + minValue + " maxValue=" + maxValue + "/>";
    }

    public Object valueOf(String string) {
        return Long.valueOf(string);
    }

    public Class getWrapperClass() {
        return Long.class;
    }

    /**
     * Any other Number is narrowed with longValue, so an Integer 7 becomes Long 7 and a Double 2.9
     * becomes 2.
     */
    public Number normalize(Number number) {
        if (number instanceof Long) {
            return number;
        }
        else {
            return number.longValue();
        }
    }
}
