/*
 * Holds only a parameter name; the lookup is done by the code that evaluates it, for example by
 * searching overrides and then a runtime environment.
 */
package com.velvalin.denali.model;

/**
 * A definition value that stands for the definition parameter of the given name; the definition
 * resolves it to an override or to the parameter's default value.
 */
public class DefinitionParameterReference implements DefinitionValue {
    static final long serialVersionUID = 1L;

    /**
     * The name of the referenced parameter.
     */
    String name;

    public DefinitionParameterReference(String name) {
        this.name = name;
    }

    /**
     * Leaves name null, so it must be set before the reference is looked up, since lookups call
     * name.equals.
     */
    DefinitionParameterReference() {
    }

    /**
     * A reference is its own definition value.
     */
    public Object getValue() {
        return this;
    }

    public String toString() {
        return "<DefParamRef " + name + ">";
    }
}
