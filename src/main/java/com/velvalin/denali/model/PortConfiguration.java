/*
 * PortConfiguration is a named shared definition describing one kind of port. It holds the port's
 * direction, a reference to its connection configuration, a default stub length, and three icon
 * type and definition pairs for connected, unconnected and loose-end icons. It also holds an
 * optional sub-container name, an optional post-connection configuration reference and a
 * system-command bitmask. Objects are built either with the full constructor or empty and then
 * filled through setters. writeSourceCode emits Java statements that rebuild the object and
 * register it through m.setSharedDefinition, and getEditability reports each listed property as
 * not editable.
 */
package com.velvalin.denali.model;

import com.velvalin.denali.common.DirectionConstants;

import java.io.IOException;

public class PortConfiguration
        extends SharedDefinition
        implements DirectionConstants, PortConstants {

    static final long serialVersionUID = 1;

    /**
     * These strings, not the constant names, are what getEditability compares against with exact
     * string equality, so callers must pass these values verbatim.
     */
    public static final String nameParam = "name";

    public static final String connectionConfigRefParam =
            "connectionConfigurationReference";

    public static final String isInputParam = "isInput";

    public static final String defaultStubLengthParam = "defaultStubLength";

    public static final String connectedIconTypeParam =
            "connectedIconType";

    public static final String connectedIconDefinitionReferenceParam =
            "connectedIconDefintionReference";

    public static final String unconnectedIconTypeParam =
            "unconnectedIconType";

    public static final String unconnectedIconDefinitionReferenceParam =
            "unconnectedIconDefintionReference";

    public static final String looseEndIconTypeParam =
            "looseEndIconType";

    public static final String looseEndIconDefinitionReferenceParam =
            "looseEndIconDefintionReference";

    /**
     * Only the no-argument constructor keeps this value, because the full constructor always
     * overwrites defaultStubLength with its argument.
     */
    public static final int DEFAULT_STUB_LENGTH = 20;

    /**
     * This reference is resolved when getConnectionConfiguration is called, not when it is
     * assigned.
     */
    SharedDefinitionReference connectionConfigurationReference;

    /**
     * true if the port is an input port, false if an output port.
     */
    boolean isInput;

    int defaultStubLength = DEFAULT_STUB_LENGTH;

    /**
     * The constructor never sets this field, so it stays null until
     * setConnectionPostConfigurationReference is called; writeSourceCode emits that setter only
     * when the field is non-null.
     */
    SharedDefinitionReference connectionPostConfigurationReference;

    /**
     * the icon type for connection icons originating from this port.
     */
    int connectedIconType;

    /**
     * writeSourceCode writes this reference out only when connectedIconType equals
     * USER_SPECIFIED_ICON; for any other type the generated code leaves it null.
     */
    SharedDefinitionReference connectedIconDefinitionReference;

    /**
     * the icon type for unconnected ports; that is, icons that indicate the
     * location and orientation of this port, but are not actually connected
     * to anything.
     */
    int unconnectedIconType;

    SharedDefinitionReference unconnectedIconDefinitionReference;

    /**
     * the icon type for loose ends.
     */
    int looseEndIconType;

    SharedDefinitionReference looseEndIconDefinitionReference;

    /**
     * Null means no sub-container; writeSourceCode emits the setter call only when a name is
     * present.
     */
    String subContainerName;

    /**
     * -1 has all 32 bits set, so every system command bit starts out shown; hideSystemCommands
     * clears bits and showSystemCommands sets them again.
     */
    public int systemCommandMask = -1;

    public PortConfiguration(String name,
            SharedDefinitionReference connectionConfigurationReference,
            boolean isInput,
            int defaultStubLength,
            int connectedIconType,
            SharedDefinitionReference connectedIconDefinitionReference,
            int unconnectedIconType,
            SharedDefinitionReference unconnectedIconDefinitionReference,
            int looseEndIconType,
            SharedDefinitionReference looseEndIconDefinitionReference) {
        super(name);

        this.connectionConfigurationReference =
                connectionConfigurationReference;
        this.isInput = isInput;
        this.defaultStubLength = defaultStubLength;
        this.connectedIconType = connectedIconType;
        this.connectedIconDefinitionReference = connectedIconDefinitionReference;
        this.unconnectedIconType = unconnectedIconType;
        this.unconnectedIconDefinitionReference = unconnectedIconDefinitionReference;
        this.looseEndIconDefinitionReference =
                looseEndIconDefinitionReference;
        this.looseEndIconType = looseEndIconType;
    }

    /**
     * Leaves the references and subContainerName null, the icon types at 0, isInput false,
     * defaultStubLength at 20 and the mask at -1.
     */
    public PortConfiguration() {
    }

    public void hideSystemCommands(int systemCommandHideMask) {
        // Clears only the bits set in the argument; for example, mask -1 with argument 4 ANDs with
        // ~4 and clears bit 2 alone. Hiding bits that are already clear changes nothing.
        systemCommandMask &= ~systemCommandHideMask;
    }

    public void showSystemCommands(int systemCommandShowMask) {
        // ORs the argument in, so bits already shown stay shown and repeated calls have no further
        // effect.
        systemCommandMask |= systemCommandShowMask;
    }

    public int getSystemCommandMask() {
        return systemCommandMask;
    }

    public ConnectionConfiguration getConnectionConfiguration() {
        // Resolves the reference against module through getCachedDefinition and casts the result.
        // A null reference throws NullPointerException, and a definition of another class throws
        // ClassCastException.
        return (ConnectionConfiguration) connectionConfigurationReference.
                getCachedDefinition(module);
    }

    public boolean isInput() {
        return isInput;
    }

    public void setInput(boolean isInput) {
        this.isInput = isInput;
    }

    public String getSubContainerName() {
        return subContainerName;
    }

    public void setSubContainerName(String name) {
        subContainerName = name;
    }

    public int getDefaultStubLength() {
        return defaultStubLength;
    }

    public void setDefaultStubLength(int length) {
        defaultStubLength = length;
    }

    public SharedDefinitionReference getConnectionPostConfigurationReference() {
        return connectionPostConfigurationReference;
    }

    public void setConnectionPostConfigurationReference(SharedDefinitionReference
            reference) {
        connectionPostConfigurationReference = reference;
    }

    public SharedDefinitionReference getConnectionConfigurationReference() {
        return connectionConfigurationReference;
    }

    public void setConnectionConfigurationReference(SharedDefinitionReference
            connectionConfigurationReference) {
        this.connectionConfigurationReference = connectionConfigurationReference;
    }

    public int getConnectedIconType() {
        return connectedIconType;
    }

    public void setConnectedIconType(int connectedIconType) {
        this.connectedIconType = connectedIconType;
    }

    public SharedDefinitionReference getConnectedIconDefinitionReference() {
        return connectedIconDefinitionReference;
    }

    public void setConnectedIconDefinitionReference(SharedDefinitionReference
            connectedIconDefinitionReference) {
        this.connectedIconDefinitionReference = connectedIconDefinitionReference;
    }

    public int getUnconnectedIconType() {
        return unconnectedIconType;
    }

    public void setUnconnectedIconType(int unconnectedIconType) {
        this.unconnectedIconType = unconnectedIconType;
    }

    public SharedDefinitionReference getUnconnectedIconDefinitionReference() {
        return unconnectedIconDefinitionReference;
    }

    public void setUnconnectedIconDefinitionReference(SharedDefinitionReference
            unconnectedIconDefinitionReference) {
        this.unconnectedIconDefinitionReference = unconnectedIconDefinitionReference;
    }

    public int getLooseEndIconType() {
        return looseEndIconType;
    }

    public void setLooseEndIconType(int looseEndIconType) {
        this.looseEndIconType = looseEndIconType;
    }

    public SharedDefinitionReference getLooseEndIconDefinitionReference() {
        return looseEndIconDefinitionReference;
    }

    public void setLooseEndIconDefinitionReference(SharedDefinitionReference
            looseEndIconDefinitionReference) {
        this.looseEndIconDefinitionReference = looseEndIconDefinitionReference;
    }

    @Override
    void writeSourceCode(SourceCodeWriter writer)
            throws IOException {
        // Argument lines use indent 8 and the declaration uses indent - 2, so arguments sit two
        // columns deeper than the statement that opens the constructor call.
        int indent = 8;
        // Every later emitted statement refers to this one variable name, so all of them must use
        // portConfigurationVar rather than a literal.
        String portConfigurationVar = writer.velvalin("portConfiguration");
        // The emitted arguments must follow the ten-parameter constructor's order exactly: name,
        // connection reference, direction, stub length, then three type and definition pairs.
        writer.println(indent - 2,
                "PortConfiguration " + portConfigurationVar + " = new PortConfiguration(");
        writer.println(indent, "\"" + getName() + "\",");
        writer.println(indent, writer.parseableValue(connectionConfigurationReference) + ",");
        // Booleans and ints are emitted through string concatenation, which produces valid Java
        // literals such as true or 20.
        writer.println(indent, isInput + ",");
        writer.println(indent, defaultStubLength + ",");
        writer.println(indent, connectedIconType + ",");
        writer.println(indent, "null,");  // need to set the icon definition if user-specified
        writer.println(indent, unconnectedIconType + ",");
        writer.println(indent, "null,");  // need to set the icon definition if user-specified
        writer.println(indent, looseEndIconType + ",");
        writer.println(indent, "null);"); // need to set the icon definition if user-specified
        // Fields the constructor does not take are restored by setter calls emitted after the
        // constructor statement.
        if (subContainerName != null) {
            writer.println(indent, portConfigurationVar + ".setSubContainerName(" +
                    "\"" + subContainerName + "\");");
        }
        if (connectionPostConfigurationReference != null) {
            writer.println(indent, portConfigurationVar +
                    ".setConnectionPostConfigurationReference(" +
                    writer.parseableValue(connectionPostConfigurationReference) + ");");
        }
        // The icon definition references are restored only for USER_SPECIFIED_ICON types, so after
        // reloading any definition stored with another icon type is null.
        if (connectedIconType == USER_SPECIFIED_ICON) {
            writer.println(indent, portConfigurationVar +
                    ".setConnectedIconDefinitionReference(" +
                    writer.parseableValue(connectedIconDefinitionReference) + ");");
        }
        if (unconnectedIconType == USER_SPECIFIED_ICON) {
            writer.println(indent, portConfigurationVar +
                    ".setUnconnectedIconDefinitionReference(" +
                    writer.parseableValue(unconnectedIconDefinitionReference) + ");");
        }
        if (looseEndIconType == USER_SPECIFIED_ICON) {
            writer.println(indent, portConfigurationVar +
                    ".setLooseEndIconDefinitionReference(" +
                    writer.parseableValue(looseEndIconDefinitionReference) + ");");
        }
        // Registration is emitted last, so the object is fully configured before it is passed to
        // setSharedDefinition.
        writer.println(indent, "m.setSharedDefinition(" + portConfigurationVar + ");");
    }

    @Override
    PropertyEditability getEditability(String pName) {
        // A single PropertyEditability instance is shared by every recognised name; all ten listed
        // properties are reported as not editable with the same message.
        PropertyEditability editability = new PropertyEditability(false,
                "Not editable.  No more information available.");
        if (pName.equals(nameParam)) {
            return editability;
        }
        if (pName.equals(connectionConfigRefParam)) {
            return editability;
        }
        if (pName.equals(isInputParam)) {
            return editability;
        }
        if (pName.equals(defaultStubLengthParam)) {
            return editability;
        }
        if (pName.equals(connectedIconTypeParam)) {
            return editability;
        }
        if (pName.equals(connectedIconDefinitionReferenceParam)) {
            return editability;
        }
        if (pName.equals(unconnectedIconTypeParam)) {
            return editability;
        }
        if (pName.equals(unconnectedIconDefinitionReferenceParam)) {
            return editability;
        }
        if (pName.equals(looseEndIconTypeParam)) {
            return editability;
        }
        if (pName.equals(looseEndIconDefinitionReferenceParam)) {
            return editability;
        }
        // Any other name reaches this throw, including properties the class holds but does not
        // list here, such as subContainerName, systemCommandMask and the post-connection
        // reference. A null pName throws NullPointerException at the first equals call instead.
        throw new IllegalArgumentException("Calling isEditable with " +
                "non-existent property: " +
                pName + ".");
    }
}
