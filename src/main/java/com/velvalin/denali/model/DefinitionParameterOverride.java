package com.velvalin.denali.model;

/**
 * A named value with a name and a variable value (payload value).
 *
 */

public class DefinitionParameterOverride
    extends DefinitionParameterReference
{
    /**
     * Stored as given, null included. No type check against the referenced parameter is made here.
     */
    Object value;

    /**
     * Instantiation constructor
     *
     * @param name must be the name of a definitionParameter in its
     * definitionParameterSet.
     * @param value the new overridden value of the definitionParameter it refers
     * to.
     */
    public DefinitionParameterOverride(String name, Object value) {
        // name is inherited and must match a parameter in the containing set.
        this.name = name;
        this.value = value;
    }

    /**
     * Default constructor
     */
    DefinitionParameterOverride() {
    }

    /**
     * @return the replacement value specified by this parameter override.
     */
    public Object getOverridingValue() {
        return value;
    }

    public String toString() {
        return "<DefParamOverride name=" + name + " value=" + value + ">";
    }

}
