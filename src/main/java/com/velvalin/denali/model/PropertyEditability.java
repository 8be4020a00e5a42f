/*
 * Holds a mutable editable flag and its reason. The class has no getters, so the values show only
 * through toString; for example (false, "read-only") gives "<PropertyEditability editable=false
 * read-only>".
 */
package com.velvalin.denali.model;

import java.io.Serializable;

/**
 * Whether a property of a definition may be edited, and why.
 */
public class PropertyEditability implements Serializable {
    static final long serialVersionUID = 1L;

    private boolean editable;
    private String description;

    public PropertyEditability(boolean editable, String description) {
        this.editable = editable;
        this.description = description;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String toString() {
        return "<PropertyEditability editable=" + editable + " " + description + ">";
    }
}
