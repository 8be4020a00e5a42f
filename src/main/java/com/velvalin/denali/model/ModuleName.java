/*
 * Wraps a module name as a serializable value. Equality and hashing go through Objects, so a null
 * name is allowed, two instances with null names are equal, and toString then returns null.
 */
package com.velvalin.denali.model;

import java.io.Serializable;
import java.util.Objects;

/**
 * The exported name of a module. Two module names are equal when their names are.
 */
public class ModuleName implements Serializable {
    static final long serialVersionUID = 1L;

    private final String name;

    public ModuleName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public int hashCode() {
        return Objects.hashCode(name);
    }

    public boolean equals(Object x) {
        return x instanceof ModuleName && Objects.equals(name, ((ModuleName) x).name);
    }

    public String toString() {
        return name;
    }
}
