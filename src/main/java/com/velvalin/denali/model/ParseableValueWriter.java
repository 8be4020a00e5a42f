package com.velvalin.denali.model;

/**
 * Writes values as Java source.
 */
public interface ParseableValueWriter {
    /**
     * Returns Java source that builds the given value.
     */
    String parseableValue(Object value);
}
