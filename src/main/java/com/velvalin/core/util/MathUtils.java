package com.velvalin.core.util;

/**
 * Numeric helpers.
 */
public class MathUtils {

    /**
     * Rounds half up to the given number of decimals, e.g. round(2.345, 2) gives 2.35.
     */
    public static double round(double value, int decimals) {
        double factor = Math.pow(10, decimals);
        return Math.round(value * factor) / factor;
    }

    /** The byte read as unsigned: 0..255. */
    public static short signedByteToPositiveShort(byte b) {
        return (short) (b & 0xff);
    }

    /** The short read as unsigned: 0..65535. */
    public static int signedShortToPositiveInt(short s) {
        return s & 0xffff;
    }

    /** The int read as unsigned: 0..2^32-1. */
    public static long signedIntToPositiveLong(int i) {
        return i & 0xffffffffL;
    }
}
