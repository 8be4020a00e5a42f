package com.velvalin.denali.model;

import com.velvalin.denali.beanserver.beans.XmlBean;
import com.velvalin.denali.eval.CompileEnvironment;
import com.velvalin.denali.eval.RuntimeEnvironment;

import java.io.Serializable;

/**
 * The port position specification provides the position information for a
 * port, which is typically within a NodeConfiguration.
 */
public abstract class PortPositionSpecification implements Serializable, XmlBean {

    /**
     * Changing this value makes previously serialized instances unreadable.
     */
    static final long serialVersionUID = 1;

    SharedDefinitionReference portConfigurationReference;

    /**
     * The NodeConfiguration that this PortPositionSpecification belongs to, or
     * null if it does not yet belong to one.
     */
    NodeConfiguration nodeConfiguration;

    /**
     * true if the port can be moved in the IDE (design) environment, false
     * otherwise.
     */
    boolean movable;

    /**
     * true if the port allows its stub to be seen, and clicked to twist,
     * lengthen, or shorten the stub, during graphical design.
     */
    boolean uiExpandable;

    /**
     * Leaves the reference null and both flags false until the setters are called.
     */
    public PortPositionSpecification() {
    }

    /**
     * Create a new port position specification.
     * @param portConfigurationReference the port configuration for this specification.
     * @param movable true if the port can be moved during graphical design,
     * false otherwise.
     */
    public PortPositionSpecification(SharedDefinitionReference portConfigurationReference,
            boolean movable) {
        // Defaults uiExpandable to false, so the stub is not shown or adjustable during design.
        this(portConfigurationReference, movable, false);
    }

    /**
     * Create a new port position specification.
     * @param portConfigurationReference the port configuration for this specification.
     * @param movable true if the port can be moved during graphical design,
     * false otherwise.
     * @param uiExpandable true if the port's stub can be shown and changed
     * during graphical design, false otherwise.
     */
    public PortPositionSpecification(SharedDefinitionReference portConfigurationReference,
            boolean movable, boolean uiExpandable) {
        this.portConfigurationReference = portConfigurationReference;
        this.movable = movable;
        this.uiExpandable = uiExpandable;
    }

    public SharedDefinitionReference getPortConfigurationReference() {
        return portConfigurationReference;
    }

    public void setPortConfigurationReference(SharedDefinitionReference
            portConfigurationReference) {
        this.portConfigurationReference = portConfigurationReference;
    }

    PortConfiguration getPortConfiguration() {
        // Looks up the module by the reference's real module name rather than through
        // nodeConfiguration, so it works before the specification belongs to a node. It throws
        // NullPointerException when no reference is set, and ClassCastException when the
        // definition is not a PortConfiguration.
        return (PortConfiguration) portConfigurationReference.
                getCachedDefinition(ModuleImpl.findModule(portConfigurationReference.
                getRealModuleName()));
    }

    NodeConfiguration getNodeConfiguration() {
        return nodeConfiguration;
    }

    void setNodeConfiguration(NodeConfiguration nodeConfiguration) {
        this.nodeConfiguration = nodeConfiguration;
    }

    public boolean isMovable() {
        return movable;
    }

    public void setMovable(boolean movable) {
        this.movable = movable;
    }

    public boolean isUiExpandable() {
        return uiExpandable;
    }

    public void setUiExpandable(boolean uiExpandable) {
        this.uiExpandable = uiExpandable;
    }

    /**
     * Each subclass supplies its own environments and its own text for the writer. This base class
     * holds only the shared reference and flags.
     */
    abstract RuntimeEnvironment makeRuntimeEnvironment(Node node);

    abstract CompileEnvironment makeCompileEnvironment();

    abstract String parseableValue(SourceCodeWriter writer);
}
