/*
 * Abstract icon definition that only passes its name to SharedDefinition.
 */
package com.velvalin.denali.model;

public abstract class IconDefinition extends SharedDefinition {

    public IconDefinition(String name) {
        super(name);
    }
}
