package com.velvalin.denali.model;

import com.velvalin.denali.beanserver.beans.XmlBean;
import com.velvalin.denali.eval.CompileEnvironment;
import com.velvalin.denali.eval.RuntimeEnvironment;

import java.io.Serializable;

/**
 * This superclass refers to a nodeConfiguration.
 */

public abstract class DependentNodeSpecification
    implements Serializable, XmlBean {
    static final long serialVersionUID = 1L;

    // refers to a NodeConfiguration
    SharedDefinitionReference configurationReference;

    /**
     * Package-private, so only subclasses in this package can set the reference at construction.
     */
    DependentNodeSpecification(SharedDefinitionReference configurationReference) {
        this.configurationReference = configurationReference;
    }

    /**
     * Bean style no-arg constructor
     */
    DependentNodeSpecification() {
    }

    public SharedDefinitionReference getConfigurationReference() {
        return configurationReference;
    }

    public void setConfigurationReference(SharedDefinitionReference configurationReference) {
        this.configurationReference = configurationReference;
    }

    /**
     * Just a convenience to shortcut casting the return value of
     * configurationReference.getCachedDefinition()
     */
    NodeConfiguration getConfiguration(Module module) {
        // Throws ClassCastException if the referenced definition is not a NodeConfiguration, and
        // fails when configurationReference is null.
        return (NodeConfiguration) configurationReference.getCachedDefinition(
            module);
    }

    /**
     * Subclasses build the environment relative to the given node context.
     */
    abstract RuntimeEnvironment makeRuntimeEnvironment(Node currentContext);

    /**
     * Counterpart of makeRuntimeEnvironment, used when compiling instead of evaluating.
     */
    abstract CompileEnvironment makeCompileEnvironment(Node currentContext);

    /**
     * Returns this specification as parseable source code for the given writer.
     */
    abstract String parseableValue(SourceCodeWriter writer);

}
