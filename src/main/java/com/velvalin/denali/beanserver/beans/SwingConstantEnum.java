/*
 * Maps Swing layout and orientation constants to their names by position. Entry i of
 * swingConstantArray and entry i of choices describe the same constant, so both arrays must be
 * edited together. The int array reaches the base enum through getIntValueArray, and the
 * constructors set the value either by name or by int.
 */
package com.velvalin.denali.beanserver.beans;

import javax.swing.SwingConstants;

/**
 * AbstractIntEnum for SwingConstants
 *
 */
public class SwingConstantEnum extends AbstractIntEnum {
    private static final int[] swingConstantArray = {
        SwingConstants.LEFT, SwingConstants.RIGHT, SwingConstants.BOTTOM, SwingConstants.CENTER,
        SwingConstants.EAST, SwingConstants.HORIZONTAL, SwingConstants.LEADING, SwingConstants.NEXT,
        SwingConstants.NORTH, SwingConstants.NORTH_EAST, SwingConstants.NORTH_WEST, SwingConstants.PREVIOUS,
        SwingConstants.SOUTH, SwingConstants.SOUTH_EAST, SwingConstants.SOUTH_WEST, SwingConstants.TOP,
        SwingConstants.TRAILING, SwingConstants.VERTICAL, SwingConstants.WEST
    };

    public static String[] choices = {
        "LEFT", "RIGHT", "BOTTOM", "CENTER", "EAST", "HORIZONTAL", "LEADING", "NEXT",
        "NORTH", "NORTH_EAST", "NORTH_WEST", "PREVIOUS", "SOUTH", "SOUTH_EAST", "SOUTH_WEST", "TOP",
        "TRAILING", "VERTICAL", "WEST"
    };

    public static String[] getChoices() {
        return choices;
    }

    protected int[] getIntValueArray() {
        return swingConstantArray;
    }

    public SwingConstantEnum() {
        // With no argument, the value defaults to SwingConstants.LEFT.
        this(SwingConstants.LEFT);
    }

    public SwingConstantEnum(String strValue) {
        setValue(strValue);
    }

    public SwingConstantEnum(int intValue) {
        setIntValue(intValue);
    }
}
