package com.velvalin.denali.beanserver.beans;

/**
 * Enumeration whose choices stand for int values. Entry i of the subclass's static
 * <code>getChoices()</code> names entry i of {@link #getIntValueArray()}.
 */
public abstract class AbstractIntEnum extends Enum {

    private static final long serialVersionUID = 1L;

    private int intValue;

    protected abstract int[] getIntValueArray();

    /**
     * Reads the subclass's static getChoices().
     */
    private String[] getChoices() {
        try {
            return (String[]) getClass().getMethod("getChoices", (Class[]) null).invoke(null, (Object[]) null);
        }
        catch (Exception e) {
            throw new IllegalStateException(getClass().getName() + " has no public static getChoices()", e);
        }
    }

    public int getIntValue() {
        return intValue;
    }

    /**
     * Rejects a value that is not in getIntValueArray().
     */
    public void setIntValue(int intValue) {
        int[] intValues = getIntValueArray();
        for (int i = 0; i < intValues.length; i++) {
            if (intValues[i] == intValue) {
                this.intValue = intValue;
                return;
            }
        }
        throw new IllegalArgumentException("Not a value of " + getClass().getName() + ": " + intValue);
    }

    public String getValue() {
        int[] intValues = getIntValueArray();
        for (int i = 0; i < intValues.length; i++) {
            if (intValues[i] == intValue) {
                return getChoices()[i];
            }
        }
        // only reached before any value was set, with 0 not among the values
        return null;
    }

    /**
     * Rejects a value that is not one of the choices.
     */
    public void setValue(String choice) {
        int index = indexOfChoice(choice, getChoices());
        if (index < 0) {
            throw new IllegalArgumentException("Not a choice of " + getClass().getName() + ": " + choice);
        }
        intValue = getIntValueArray()[index];
    }
}
