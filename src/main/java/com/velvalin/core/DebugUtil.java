package com.velvalin.core;

import java.util.Arrays;

/**
 * Array printing for toString and error messages: "[a, b, c]", "null" for a null array.
 */
public class DebugUtil {

    public static String printArray(Object[] array) {
        return Arrays.toString(array);
    }

    public static String printArray(double[] array) {
        return Arrays.toString(array);
    }

    /**
     * Prints the elements from index from through index to, both included; a negative to means
     * through the last element.
     */
    public static String printArray(int[] array, int from, int to) {
        if (array == null) {
            return "null";
        }
        if (to < 0 || to >= array.length) {
            to = array.length - 1;
        }
        return Arrays.toString(Arrays.copyOfRange(array, from, to + 1));
    }
}
