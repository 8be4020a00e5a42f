/*
 * Wraps a command name in a serializable value whose equality, hash code and text all come from
 * that name.
 */
package com.velvalin.denali.model;

import java.io.Serializable;

/**
 * Names a command of a graph element. Two keys are equal when their names are.
 */
public class CommandKey implements Serializable {
    static final long serialVersionUID = 1L;

    private final String key;

    /**
     * key must not be null, because hashCode and equals call methods on it.
     */
    public CommandKey(String key) {
        this.key = key;
    }

    public int hashCode() {
        return key.hashCode();
    }

    public boolean equals(Object x) {
        return x instanceof CommandKey && key.equals(((CommandKey) x).key);
    }

    public String toString() {
        return key;
    }
}
