/*
 * Maps each choice of an enumeration to an int by keeping a single position that indexes both the
 * subclass's choice names and its int values. Reading either form looks that position up, and
 * setting either form searches for it and rejects input it does not find.
 */
package com.velvalin.denali.beanserver.beans;

/**
 * Enumeration whose choices stand for int values. Entry i of the subclass's static
 * <code>getChoices()</code> names entry i of {@link #getIntValueArray()}. Several choices may
 * stand for the same int value; the instance keeps the choice it was given.
 */
public abstract class AbstractIntEnum extends Enum {

    private static final long serialVersionUID = 1L;

    /**
     * Position of the current choice in getChoices() and getIntValueArray().
     */
    private int index;

    protected abstract int[] getIntValueArray();

    /**
     * Reads the subclass's static getChoices().
     */
    private String[] getChoices() {
        try {
            // Looked up by reflection on every call, because a static method cannot be declared
            // abstract. A missing, non-static or failing method surfaces as IllegalStateException.
            return (String[]) getClass().getMethod("getChoices", (Class[]) null).invoke(null, (Object[]) null);
        }
        catch (Exception e) {
            throw new IllegalStateException(getClass().getName() + " has no public static getChoices()", e);
        }
    }

    public int getIntValue() {
        return getIntValueArray()[index];
    }

    /**
     * Selects the first choice standing for intValue. Rejects a value that is not in
     * getIntValueArray().
     */
    public void setIntValue(int intValue) {
        int[] intValues = getIntValueArray();
        for (int i = 0; i < intValues.length; i++) {
            // With values {0, 1, 1}, setIntValue(1) selects index 1, the second choice; the third
            // choice is reached only through setValue.
            if (intValues[i] == intValue) {
                index = i;
                return;
            }
        }
        throw new IllegalArgumentException("Not a value of " + getClass().getName() + ": " + intValue);
    }

    public String getValue() {
        return getChoices()[index];
    }

    /**
     * Rejects a value that is not one of the choices.
     */
    public void setValue(String choice) {
        int i = indexOfChoice(choice, getChoices());
        if (i < 0) {
            throw new IllegalArgumentException("Not a choice of " + getClass().getName() + ": " + choice);
        }
        index = i;
    }
}
