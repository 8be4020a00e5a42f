package com.velvalin.core;

/**
 * Array printing for toString and error messages: "[a, b, c]", "null" for a null array.
 */
public class DebugUtil {

    public static String printArray(Object[] array) {
        if (array == null) {
            return "null";
        }
        StringBuffer sb = new StringBuffer("[");
        for (int i = 0; i < array.length; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(array[i]);
        }
        return sb.append(']').toString();
    }

    public static String printArray(double[] array) {
        if (array == null) {
            return "null";
        }
        StringBuffer sb = new StringBuffer("[");
        for (int i = 0; i < array.length; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(array[i]);
        }
        return sb.append(']').toString();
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
        StringBuffer sb = new StringBuffer("[");
        for (int i = from; i <= to; i++) {
            if (i > from) {
                sb.append(", ");
            }
            sb.append(array[i]);
        }
        return sb.append(']').toString();
    }
}
