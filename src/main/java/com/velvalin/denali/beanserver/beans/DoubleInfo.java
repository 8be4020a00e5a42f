/*
 * Double property info holding a minimum and a maximum. It reads text with Double.valueOf and
 * converts other numbers to Double. The standard instance spans all finite doubles, and the
 * hasNonStandard checks report bounds other than those limits.
 */
package com.velvalin.denali.beanserver.beans;

/**
 * Range-limited double property info. The bounds are only stored and reported; setValue does not
 * enforce them.
 */
public class DoubleInfo extends NumberInfo {

    public static final DoubleInfo standardDouble = new DoubleInfo();
    /**
     * Values above zero; Double.MIN_VALUE is the smallest positive double.
     */
    public static final DoubleInfo positiveDouble = new DoubleInfo(Double.MIN_VALUE, Double.MAX_VALUE);

    protected double minValue;
    protected double maxValue;

    public DoubleInfo() {
        // The negated MAX_VALUE is the lowest finite double, so both infinities lie outside the
        // default bounds.
        this(-Double.MAX_VALUE, Double.MAX_VALUE);
    }

    /**
     * Bounds are stored as given. A minimum larger than the maximum is not rejected.
     */
    public DoubleInfo(double minValue, double maxValue) {
        super(double.class);
        this.minValue = minValue;
        this.maxValue = maxValue;
        baseSchemaType = "xs:double";
    }

    public boolean isNumber() {
        return true;
    }

    public double getMinValue() {
        return minValue;
    }

    public double getMaxValue() {
        return maxValue;
    }

    public boolean hasNonStandardMinValue() {
        // positiveDouble reports true here, since its minimum is Double.MIN_VALUE.
        return minValue != -Double.MAX_VALUE;
    }

    public boolean hasNonStandardMaxValue() {
        return maxValue != Double.MAX_VALUE;
    }

    public String toString() {
        return "<DoubleInfo minValue=" + minValue + " maxValue=" + maxValue + "/>";
    }

    public Object valueOf(String string) {
        return Double.valueOf(string);
    }

    public Class getWrapperClass() {
        return Double.class;
    }

    /**
     * Other Number types are converted with doubleValue().
     */
    public Number normalize(Number number) {
        if (number instanceof Double) {
            return number;
        }
        else {
            // An Integer 3 becomes 3.0; a Long above 2^53 may lose its low digits.
            return number.doubleValue();
        }
    }
}
