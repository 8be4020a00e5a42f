/*
 * Float property info holding a minimum and a maximum. It reads text with Float.valueOf and
 * converts other numbers to Float; the standard instance spans all finite floats, and the
 * hasNonStandard checks compare against those limits.
 */
package com.velvalin.denali.beanserver.beans;

/**
 * Range-limited float property info. The bounds are only stored and reported; setValue does not
 * enforce them.
 */
public class FloatInfo extends NumberInfo {

    public static final FloatInfo standardFloat = new FloatInfo();

    protected float minValue;
    protected float maxValue;

    public FloatInfo() {
        this(-Float.MAX_VALUE, Float.MAX_VALUE);
    }

    /**
     * Bounds are stored as given. A minimum larger than the maximum is not rejected.
     */
    public FloatInfo(float minValue, float maxValue) {
        super(float.class);
        this.minValue = minValue;
        this.maxValue = maxValue;
        baseSchemaType = "xs:float";
    }

    public boolean isNumber() {
        return true;
    }

    public float getMinValue() {
        return minValue;
    }

    public float getMaxValue() {
        return maxValue;
    }

    public boolean hasNonStandardMinValue() {
        // Compares with -Float.MAX_VALUE, the default lower bound, not with Float.MIN_VALUE, which
        // is positive.
        return minValue != -Float.MAX_VALUE;
    }

    public boolean hasNonStandardMaxValue() {
        return maxValue != Float.MAX_VALUE;
    }

    public String toString() {
        return "<FloatInfo minValue=" + minValue + " maxValue=" + maxValue + "/>";
    }

    public Object valueOf(String string) {
        // Text beyond the float range, such as "1e40", reads as Infinity rather than failing.
        return Float.valueOf(string);
    }

    public Class getWrapperClass() {
        return Float.class;
    }

    /**
     * Other Number types are converted with floatValue().
     */
    public Number normalize(Number number) {
        if (number instanceof Float) {
            return number;
        }
        else {
            // A Double 0.1 becomes the nearest float, and a Double 1e40 becomes Infinity.
            return number.floatValue();
        }
    }
}
