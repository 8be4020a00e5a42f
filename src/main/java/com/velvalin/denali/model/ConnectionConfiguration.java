package com.velvalin.denali.model;

import com.velvalin.denali.beanserver.beans.XmlBeanInfo;

import java.io.IOException;
import java.rmi.RemoteException;

/*
 * This describes the connection definition information that may be
 * dynamically created in the UI for a connection. This may be passed
 * to the configure connection command. However, It includes a mandatory real 
 * bean class name and the possiblity of mapping a property
 * to a parameter definition... the connection class may pull values
 * from those objects.
 *
 */
/**
 * A class to store information about a connection class, a bean class, and a
 * connection terminal.
 *
 *
 */
public class ConnectionConfiguration extends GraphElementConfiguration {
    static final long serialVersionUID = 1L;
    static {
        // Registers beanClassName as transient with XmlBeanInfo. That property only reads and
        // writes beanRecipe.className, so the name is already carried by beanRecipe.
        XmlBeanInfo.getBeanInfo(ConnectionConfiguration.class).setTransient("beanClassName");
    }

    /**
     * <p>
     * Constructor for ConnectionConfiguration.
     * </p>
     *
     * @param name
     *            a {@link java.lang.String} object.
     * @param connectionClassName
     *            a {@link java.lang.String} object.
     * @param connectionDefinitionReference
     *            a {@link com.velvalin.denali.model.SharedDefinitionReference} object.
     * @param beanSpecification
     *            a bean class name or a {@link com.velvalin.denali.model.BeanRecipe}.
     * @param mappedPropertyNames
     *            an array of {@link java.lang.String} objects.
     * @param mappedPropertyParameters
     *            an array of {@link java.lang.String} objects.
     * @param commands
     *            an array of
     *            {@link com.velvalin.denali.model.SharedDefinitionReference}
     *            objects.
     */
    public ConnectionConfiguration(String name, String connectionClassName,
                                   SharedDefinitionReference connectionDefinitionReference,
                                   Object beanSpecification,
                                   String[] mappedPropertyNames, String[] mappedPropertyParameters, 
                                   SharedDefinitionReference[] commands) {
        super(name, mappedPropertyNames, mappedPropertyParameters,
                commands);

        this.connectionClassName = connectionClassName;
        this.connectionDefinitionReference = connectionDefinitionReference;
        // A String becomes a recipe holding only that class name. Any other type, including null,
        // leaves beanRecipe null. In that case getBeanClassName, setBeanClassName, getBeanClass
        // and isCompatibleWith throw NullPointerException.
        if (beanSpecification instanceof String) {
            this.beanRecipe = new BeanRecipe((String) beanSpecification);
        } else if (beanSpecification instanceof BeanRecipe) {
            this.beanRecipe = (BeanRecipe) beanSpecification;
        }
    }

    /**
     * <p>
     * Constructor for ConnectionConfiguration.
     * </p>
     */
    public ConnectionConfiguration() {
    }

    /**
     * <p>
     * Setter for the field <code>beanRecipe</code>.
     * </p>
     *
     * @param recipe
     *            a {@link com.velvalin.denali.model.BeanRecipe} object.
     */
    public void setBeanRecipe(BeanRecipe recipe) {
        beanRecipe = recipe;
    }

    /**
     * <p>
     * Getter for the field <code>beanRecipe</code>.
     * </p>
     *
     * @return a {@link com.velvalin.denali.model.BeanRecipe} object.
     */
    public BeanRecipe getBeanRecipe() {
        return beanRecipe;
    }

    /**
     * <code>connectionClassName</code> is the name of the connection class,
     * not the actual class.
     *
     */
    String connectionClassName;

    /**
     * <code>cachedConnectionClass</code> is the loaded class for optimization.
     * It is dependent on the loader as well as the class name, and could be
     * WRONG if the loader changes.
     */
    transient Class cachedConnectionClass;

    /**
     * <code>connectionDefinitionReference</code> is the reference to the
     * definition used to configure the connection
     *
     */
    SharedDefinitionReference connectionDefinitionReference;

    /**
     * <code>beanRecipe</code> describes the real serializable bean class
     *
     */
    BeanRecipe beanRecipe;

    /**
     * <p>
     * isCompatibleWith.
     * </p>
     *
     * @param other
     *            a {@link com.velvalin.denali.model.ConnectionConfiguration} object.
     * @return a boolean.
     */
    boolean isCompatibleWith(ConnectionConfiguration other) {
        // Compares only the connection class name, the definition reference and the bean class
        // name; property mappings and commands are ignored. All three must be non-null here, and
        // other's beanRecipe must be non-null, or this throws NullPointerException.
        return (connectionClassName.equals(other.connectionClassName)
                && connectionDefinitionReference.
                        equals(other.connectionDefinitionReference)
                && beanRecipe.className.equals(other.beanRecipe.className));
    }



    /**
     * Resolved through the module rather than the recipe's loader, and cached once found. A
     * missing class returns null without caching, so later calls retry. A RemoteException becomes
     * a RuntimeException.
     */
    Class getConnectionClass() {
        if (cachedConnectionClass == null) {
            try {
                cachedConnectionClass = module.findClass(connectionClassName);
            } catch (ClassNotFoundException e) {
                return null;
            } catch (RemoteException e) {
                throw new RuntimeException("internal error");
            }
        }
        return cachedConnectionClass;
    }

    /**
     * The bean class comes from the recipe, which loads it through GenericClassLoader rather than
     * this configuration's module.
     */
    Class getBeanClass() {
        return beanRecipe.getClass(module);
    }

    /**
     * <p>
     * Getter for the field <code>connectionClassName</code>.
     * </p>
     *
     * @return a {@link java.lang.String} object.
     */
    public String getConnectionClassName() {
        return connectionClassName;
    }
    
    /**
     * <p>
     * Setter for the field <code>connectionClassName</code>.
     * </p>
     *
     * @param v a {@link java.lang.String} object.
     */
    public void setConnectionClassName(String v) {
        connectionClassName = v;
    }

    /**
     * <p>
     * Getter for the field <code>beanClassName</code>.
     * </p>
     *
     * @return a {@link java.lang.String} object.
     */
    public String getBeanClassName() {
        return beanRecipe.className;
    }

    /**
     * <p>
     * Setter for the field <code>beanClassName</code>.
     * </p>
     *
     * @param beanClassName a {@link java.lang.String} object.
     */
    public void setBeanClassName(String beanClassName) {
        // Edits the recipe object in place. A recipe handed in by a caller is therefore changed
        // for every holder.
        beanRecipe.setClassName(beanClassName);
    }

    /** {@inheritDoc} */
    public SharedDefinitionReference getConnectionDefinitionReference() {
        return connectionDefinitionReference;
    }

    
   /**
    * Emits Java source that rebuilds this configuration with the seven-argument constructor. The
    * argument order below must match that constructor exactly. The declaration line is indented 6
    * and each argument 8. The variable name comes from writer.velvalin. The final line refers to
    * a variable m that the surrounding generated code must declare.
    */
   void writeSourceCode(SourceCodeWriter writer) throws IOException {
       final int indentation =  8;
  
       String connectionConfigName = writer.velvalin("connectionConfiguration");
       writer.println(indentation - 2,
               "ConnectionConfiguration " + connectionConfigName + " = new ConnectionConfiguration(");

       writer.println(indentation, "\"" + getName() + "\",");
       writer.println(indentation, "\"" + connectionClassName + "\",");
       writer.println(indentation, writer.parseableValue(connectionDefinitionReference) + ",");
       writer.println(indentation, writer.parseableValue(beanRecipe) + ",");
       writer.println(indentation, writer.parseableValue(mappedPropertyNames) + ",");
       writer.println(indentation, writer.parseableValue(mappedPropertyParameters) + ",");
       writer.println(indentation, writer.parseableValue(commands) + ");");
       writer.println(indentation, "m.setSharedDefinition(" + connectionConfigName + ");");
   }



    /** {@inheritDoc} */
    public void setConnectionDefinitionReference(
            SharedDefinitionReference defRef)
    {
        this.connectionDefinitionReference = defRef;
    }


    /**
     * The name of the "name" property.
     */
    public static final String nameParam = "name";
    
    /**
     * The name of the "connectionClassName" property.
     */
    public static final String connectionClassParam = "connectionClassName";
    
    /**
     * The name of the "connectionDefinitionReference" property.
     */
    public static final String connectionDefRefParam = "connectionDefinitionReference";
    
    /**
     * The name of the "beanSpecification" property.
     */
    public static final String beanSpecParam = "beanSpecification";
    
    /**
     * The name of the "mappedPropertyNames" property.
     */
    public static final String mappedPropertyNamesParam = "mappedPropertyNames";
    
    /**
     * The name of the "mappedPropertyParameters" property.
     */
    public static final String mappedPropertyParamsParam = "mappedPropertyParameters";
    
    /**
     * The name of the "commands" property.
     */
    public static final String commandsParam = "commands";

    /**
     * Any exception from the module check is printed and reported as not in use. False therefore
     * means either no instances exist or the check failed.
     */
    boolean instancesExist() {
        boolean exist = false;
        try {
            exist = module.isDefinitionInUse(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return exist;
    }
    
    /**
     * Starts from not editable. name, connectionClassName and beanSpecification keep that result.
     * The other four known properties become editable. Any other name throws
     * IllegalArgumentException, and a null pName throws NullPointerException.
     */
    PropertyEditability getEditability(String pName) {
        PropertyEditability result = 
                new PropertyEditability(false, "Not editable.  No more information available.");
        if (pName.equals(nameParam)) {

        } else if (pName.equals(connectionClassParam)) {
    
        } else if (pName.equals(connectionDefRefParam)) {
            result.setEditable(true);
            result.setDescription("Let them pass.  These aren't the droids we're looking for.");
        } else if (pName.equals(beanSpecParam)) {
            
        } else if (pName.equals(mappedPropertyNamesParam)) {
            result.setEditable(true);
            result.setDescription("Let them pass.  These aren't the droids we're looking for.");
        } else if (pName.equals(mappedPropertyParamsParam)) {
            result.setEditable(true);
            result.setDescription("Let them pass.  These aren't the droids we're looking for.");
        } else if (pName.equals(commandsParam)) {
            result.setEditable(true);
            result.setDescription("Let them pass.  These aren't the droids we're looking for.");
        } else {
            throw new IllegalArgumentException(
                    "Calling isEditable with non-existent property: "
                    + pName + ".");
        }
        return result;
    }


}
