package com.velvalin.denali.model;

/**
 * A value that writes itself as Java source.
 */
public interface ParseableValueProvider {
    /**
     * Returns Java source that builds this value; writer writes the values it holds.
     */
    String parseableValue(ParseableValueWriter writer);
}
