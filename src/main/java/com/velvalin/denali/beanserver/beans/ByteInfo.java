/*
 * Byte property info holding a minimum and a maximum. It reads text with Byte.valueOf and narrows
 * other numbers to Byte; the standard instance spans the full byte range, which the hasNonStandard
 * checks compare against.
 */
package com.velvalin.denali.beanserver.beans;

/**
 * Range-limited byte property info. The bounds are only stored and reported; setValue does not
 * enforce them.
 */
public class ByteInfo extends NumberInfo {

    public static final ByteInfo standardByte = new ByteInfo();

    protected byte minValue;
    protected byte maxValue;

    public ByteInfo() {
        this(Byte.MIN_VALUE, Byte.MAX_VALUE);
    }

    /**
     * Bounds are stored as given. A minimum larger than the maximum is not rejected.
     */
    public ByteInfo(byte minValue, byte maxValue) {
        super(byte.class);
        this.minValue = minValue;
        this.maxValue = maxValue;
        baseSchemaType = "xs:byte";
    }

    public boolean isNumber() {
        return true;
    }

    public byte getMinValue() {
        return minValue;
    }

    public byte getMaxValue() {
        return maxValue;
    }

    public boolean hasNonStandardMinValue() {
        // True for any lower bound other than -128, for example in a ByteInfo created with minimum
        // 0.
        return minValue != Byte.MIN_VALUE;
    }

    public boolean hasNonStandardMaxValue() {
        return maxValue != Byte.MAX_VALUE;
    }

    public String toString() {
        return "<ByteInfo minValue=" + minValue + " maxValue=" + maxValue + "/>";
    }

    public Object valueOf(String string) {
        // Text outside -128 to 127, such as "200", throws NumberFormatException.
        return Byte.valueOf(string);
    }

    public Class getWrapperClass() {
        return Byte.class;
    }

    /**
     * Other Number types are converted with byteValue().
     */
    public Number normalize(Number number) {
        if (number instanceof Byte) {
            return number;
        }
        else {
            // Narrowing keeps the low eight bits, so an Integer 300 becomes 44 and an Integer 128
            // becomes -128.
            return number.byteValue();
        }
    }
}
