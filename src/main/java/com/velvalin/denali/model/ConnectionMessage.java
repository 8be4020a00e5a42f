/*
 * Describes one connection as an ItemMessage, with public fields for the connection, its
 * terminals, visual info, UI class name, hookup specification, bean recipe and definition
 * reference. It has no methods, so whoever builds it fills the fields directly.
 */
package com.velvalin.denali.model;

import com.velvalin.denali.events.HookupSpecification;

import java.io.Serializable;

public class ConnectionMessage extends ItemMessage implements Serializable {

    /**
     * Constant <code>serialVersionUID=1L</code>
     */
    static final long serialVersionUID = 1L;

    /**
     * Five int codes from 0 to 4. Nothing in this class ties them to a field or checks them.
     */
    public static final int UNDIRECTED = 0;
    public static final int SERVER_SERVER = 1;
    public static final int SERVER_CLIENT = 2;
    public static final int CLIENT_SERVER = 3;
    public static final int CLIENT_CLIENT = 4;

    public Connection connection;
    public String uiClassName;
    public ConnectionVisualInfo visualInfo;
    public Terminal input;
    public Terminal output;
    public int distributionType;
    public HookupSpecification specification;
    public BeanRecipe beanRecipe;
    public boolean connectionStatusChanged;

    public SharedDefinitionReference connectionDefinitionReference;

    // This is displayed when the cursor hovers over the connection.
    public String denaliToolTip;

}
