/*
 * Holds the configuration of one node type in a graph model: the class name that implements it,
 * whether it runs as a server node, bean recipes for the server and client sides, an icon, port
 * position specifications, commands and dependent nodes. The full constructor turns bean recipes
 * into one form, rejects dynamic or acceptable ports that are not movable, links every port spec
 * back to this configuration and checks that the node class loads. The no-argument constructor
 * leaves all of that to setters driven by XmlBeanInfo. Port lookups resolve references through the
 * inherited module, writeSourceCode emits Java that rebuilds the instance, and getEditability
 * reports which named parameters may change.
 */
package com.velvalin.denali.model;

import com.velvalin.core.logging.CoreLogger;
import com.velvalin.core.util.GenericClassLoader;
import com.velvalin.core.util.SystemUtilities;
import com.velvalin.denali.beanserver.beans.ArrayInfo;
import com.velvalin.denali.beanserver.beans.XmlBeanInfo;

import java.awt.Dimension;
import java.io.IOException;
import java.util.Vector;

public class NodeConfiguration extends GraphElementConfiguration {
	static final long serialVersionUID = 1L;
	private static final CoreLogger log =  CoreLogger.getLog(NodeConfiguration.class);
	/**
	 * Parameter name keys; getEditability compares its argument against these constants.
	 */
	public static final String nameParam = "name";
	public static final String nodeClassParam = "nodeClassName";
	public static final String isServerParam = "isServerNode";
	public static final String serverBeanParam = "serverBeanSpecification";
	public static final String defaultServerBeanParam = "defaultServerBeanSpecification";
	public static final String clientBeanParam = "clientBeanSpecification";
	public static final String iconDefParam = "iconDefinitionReference";
	public static final String mappedPropertyNamesParam = "mappedPropertyNames";
	public static final String mappedPropertyParamsParam = "mappedPropertyParameters";
	public static final String initialPortNamesParam = "initialPortNames";
	public static final String initialPortsParam = "initialPorts";
	public static final String dynamicStubPortsParam = "dynamicStubPorts";
	public static final String acceptablePortsParam = "acceptablePorts";
	public static final String commandsParam = "commands";
	public static final String dependentNodeParam = "dependentNodeSpecification";
	// ******************** INSTANCE VARIABLES ********************
	String nodeClassName;
	/**
	 * Not serialized; getNodeClass fills it lazily, so after deserialization the class is looked
	 * up again on first use.
	 */
	transient Class cachedNodeClass;
	boolean isServerNode;
	BeanRecipe serverBeanRecipe;
	BeanRecipe clientBeanRecipe;
	SharedDefinitionReference iconDefinitionReference;
	String[] initialPortNames;
	PortPositionSpecification[] initialPorts;
	protected PortPositionSpecification[] dynamicStubPorts;
	protected PortPositionSpecification[] acceptablePorts;
	boolean showInPalettes = true;
	DependentNodeSpecification[] dependentNodeSpecifications;
	
	// ******************** Static Variables - Beaninfo ********************
	
	static {
		// Registers the element types of the four array properties and marks clientClassName and
		// serverClassName transient, since those accessors only read and write the class name held
		// inside the bean recipes.
		XmlBeanInfo.getBeanInfo(NodeConfiguration.class)
			.add("initialPortPositionSpecifications", new ArrayInfo(PortPositionSpecification.class))
			.add("dynamicStubPortPositionSpecifications", new ArrayInfo(PortPositionSpecification.class))
			.add("acceptablePortPositionSpecifications", new ArrayInfo(PortPositionSpecification.class))
			.add("dependentNodeSpecifications", new ArrayInfo(DependentNodeSpecification.class))
			.setTransient("clientClassName")
			.setTransient("serverClassName");
	}

	/**
	 * Shared default; getPreferredSize hands out copies, so callers cannot change this instance.
	 */
	private static final Dimension DEFAULT_PREFERRED_SIZE = new Dimension(50, 50);
	
	/**
	 * Null until set or until getPreferredSize first runs, which stores the shared default here;
	 * from then on writeSourceCode emits a setPreferredSize(50x50) call even if no size was ever
	 * set.
	 */
	Dimension preferredSize;
	/**
	 * When null, getLayoutSize falls back to the preferred size.
	 */
	private Dimension layoutSize;
	private SharedDefinitionReference[] filterReferences;	
	
	// ******************** CONSTRUCTORS ********************
	
	/** Bean recipes may be given either as BeanRecipe objects or as class name strings. */
	public NodeConfiguration(String name, String nodeClassName,
		boolean isServerNode, Object serverBeanSpecification, Object clientBeanSpecification,
		SharedDefinitionReference iconDefinitionReference,
		String[] mappedPropertyNames, String[] mappedPropertyParameters, 
		String[] initialPortNames, PortPositionSpecification[] initialPorts,
		PortPositionSpecification[] dynamicStubPorts,
		PortPositionSpecification[] acceptablePorts,
		SharedDefinitionReference[] commands,
		DependentNodeSpecification[] dependentNodeSpecifications
		) {
		super(name, mappedPropertyNames, mappedPropertyParameters, commands);
		this.nodeClassName = nodeClassName;
		this.isServerNode = isServerNode;
		// A String becomes a new BeanRecipe and anything else is cast, so null stays null and any
		// other type throws ClassCastException.
		this.serverBeanRecipe = serverBeanSpecification instanceof String ? new BeanRecipe((String) serverBeanSpecification) : (BeanRecipe) serverBeanSpecification;  
		this.clientBeanRecipe = clientBeanSpecification instanceof String ? new BeanRecipe((String) clientBeanSpecification) : (BeanRecipe) clientBeanSpecification;
		this.iconDefinitionReference = iconDefinitionReference;
		this.initialPortNames = initialPortNames;
		this.initialPorts = initialPorts;
		this.dynamicStubPorts = dynamicStubPorts;
		this.acceptablePorts = acceptablePorts;
		checkPorts();  // Make sure the dynamic and acceptable ports are movable
		// Runs after checkPorts, so if a dynamic or acceptable spec is not movable the constructor
		// throws before any spec is pointed at this configuration.
		updatePortSpecs();
		this.dependentNodeSpecifications = dependentNodeSpecifications;
		try {
			// Only checks that the class can be loaded and discards the result; fields are already
			// assigned, and getNodeClass later loads the class again through
			// GenericClassLoader.loader.
			Class.forName(nodeClassName);
		}
		catch (ClassNotFoundException cnfex) {
			throw new IllegalArgumentException("Unknown node type " + nodeClassName);
		}
	}

	// Default constructor for XmlBeanInfo
	public NodeConfiguration() {}
	
	// ******************** TOOLS ********************
	
	private void checkPorts() {
		// Make sure we don't receive any non-movable dynamic or acceptable ports...
		if (dynamicStubPorts != null) checkPorts(dynamicStubPorts, "Dynamic");
		if (acceptablePorts != null) checkPorts(acceptablePorts, "Acceptable");
	}
	
	/**
	 * Throws on the first entry that is not movable; name only shapes the message, e.g. "Dynamic
	 * ports must be movable".
	 */
	private void checkPorts(PortPositionSpecification[] portSpecs, String name) {
		for (int i = 0; i < portSpecs.length; i++) {
			if (!portSpecs[i].isMovable())
				throw new IllegalArgumentException(name + " ports must be movable");
		}
	}
	
	// ******************** PROPERTIES ********************
	
	public boolean isServerNode() {
		return isServerNode;
	}
	public boolean getIsServerNode() {
		return isServerNode;
	}
	public void setIsServerNode(boolean isServerNode) {
		this.isServerNode = isServerNode;
	}
	
	public BeanRecipe getServerBeanRecipe() {
		return serverBeanRecipe;
	}
	public void setServerBeanRecipe(BeanRecipe beanRecipe) {
		this.serverBeanRecipe = beanRecipe;
	}

	/**
	 * Both accessors go through serverBeanRecipe, so a recipe must already be set before either is
	 * called.
	 */
	public String getServerClassName() {return serverBeanRecipe.className;}
	public void setServerClassName(String serverClassName) {this.serverBeanRecipe.setClassName(serverClassName);}
		
	public void setClientBeanRecipe(BeanRecipe beanRecipe) {
		this.clientBeanRecipe = beanRecipe;
	}
	public BeanRecipe getClientBeanRecipe() {
		return clientBeanRecipe;
	}
	//Simple calls to the recipe's class name
	public String getClientClassName() {return clientBeanRecipe.className;}
	public void setClientClassName(String clientClassName) {this.clientBeanRecipe.setClassName(clientClassName);}
	
	public String getNodeClassName() {return nodeClassName;}
	public void setNodeClassName(String nodeClassName) {this.nodeClassName = nodeClassName;}
	
	public Class getNodeClass() {
		// A successful load is cached; on failure the exception is logged and null is returned
		// without caching, so every later call tries again.
		if (cachedNodeClass == null) {
			try {
				cachedNodeClass =  GenericClassLoader.loader.loadClass(nodeClassName);
			} catch (ClassNotFoundException e) {
				log.warning(e);
				return null;
			}
		}
		return cachedNodeClass;
	}
	public Class getServerClass() {
		// The recipe resolves its class against the inherited module.
		return serverBeanRecipe.getClass(module);
	}
	public Class getClientClass() {
		return clientBeanRecipe.getClass(module);
	}
	public SharedDefinitionReference getIconDefinitionReference() {
		return iconDefinitionReference;
	}
	public void setIconDefinitionReference(SharedDefinitionReference iconDefinitionReference) {
		this.iconDefinitionReference = iconDefinitionReference;
	}
	
	/**
	 * Returns null when there are no initial ports; otherwise each spec's reference is resolved in
	 * the module, and the first one that yields nothing throws.
	 */
	public PortConfiguration[] getInitialPortConfigurations() {
		PortConfiguration[] pcs = null;
		if (initialPorts != null) {
			int len = initialPorts.length;
			pcs = new PortConfiguration[len];
			for (int i = 0; i < len; i++) {
				pcs[i] = (PortConfiguration) initialPorts[i].getPortConfigurationReference().getCachedDefinition(module);
				if (pcs[i] == null)
					throw new RuntimeException("unknown Port configuration " + initialPorts[i]);
			}
	
		}
		return pcs;
	}
	/**
	 * Same resolution for acceptable ports, but an unresolved reference stays as a null entry
	 * instead of throwing.
	 */
	public PortConfiguration[] getAcceptablePortConfigurations() {
		PortConfiguration[] pcs = null;
		if (acceptablePorts != null) {
			int len = acceptablePorts.length;
			pcs = new PortConfiguration[len];
			for (int i = 0; i < len; i++) {
				pcs[i] = (PortConfiguration) acceptablePorts[i].getPortConfigurationReference().getCachedDefinition(module);
			}
		}
		return pcs;
	}
	
	public String[] getInitialPortNames() {
		return initialPortNames;
	}
	
	public PortPositionSpecification[] getInitialPortPositionSpecifications() {
		return initialPorts;
	}
	/**
	 * Like the other port setters, this links the new specs to this configuration but does not run
	 * the movable check the constructor applies.
	 */
	public void setInitialPortPositionSpecifications(PortPositionSpecification[] pss) {
		initialPorts = pss;
		updatePortSpecs(initialPorts);
	}
	
	public PortPositionSpecification[] getDynamicStubPortPositionSpecifications() {
		return dynamicStubPorts;
	}
	public void setDynamicStubPortPositionSpecifications(PortPositionSpecification[] spec) {
		dynamicStubPorts = spec;
		updatePortSpecs(dynamicStubPorts);
	}
	
	public PortPositionSpecification[] getAcceptablePortPositionSpecifications() {
		return acceptablePorts;
	}
	public void setAcceptablePortPositionSpecifications(PortPositionSpecification[] spec) {
		acceptablePorts = spec;
		updatePortSpecs(acceptablePorts);
	}
	
	// Return an array of dynamic ports whose uiExpandable flags are set to true.
	public PortPositionSpecification[] getUIExpandablePortPositionSpecifications() {
		// Returns null rather than an empty array, both when there are no dynamic ports and when
		// none is uiExpandable; e.g. three dynamic ports with one flagged give a one-element
		// array.
		if (dynamicStubPorts != null) {
			Vector v = new Vector();
			for (int i = 0; i < dynamicStubPorts.length; i++) {
				if (dynamicStubPorts[i].uiExpandable) v.add(dynamicStubPorts[i]); 
			}
			if (v.size() > 0) {
				PortPositionSpecification[] ppss = new PortPositionSpecification[v.size()];
				v.toArray(ppss);
				return ppss;
			}
		}
		return null;
	}
	
	/**
	 * Gathers matches from the initial, dynamic stub and acceptable specs in that order; a
	 * configuration reached through more than one array is added each time.
	 */
	public Vector getPortConfigurations(ConnectionConfiguration conConfig, boolean inputs) {
		Vector v = new Vector();
		if (initialPorts != null) getPortSpecifications(initialPorts, v, conConfig, inputs);
		getPortSpecifications(getDynamicStubPortPositionSpecifications(), v, conConfig, inputs);
		getPortSpecifications(getAcceptablePortPositionSpecifications(), v, conConfig, inputs);
		return v;
	}
	private void getPortSpecifications(PortPositionSpecification[] ppss, Vector v, ConnectionConfiguration conConfig, boolean inputs) {
		if (ppss != null) {
			int len = ppss.length;
			PortConfiguration portConfig;
			for (int i = 0; i < len; i++) {
				portConfig = ppss[i].getPortConfiguration();
				// equals is called on each port's connection configuration, so conConfig may be
				// null but no port's connection configuration may be.
				if (portConfig.getConnectionConfiguration().equals(conConfig)
					&& portConfig.isInput() == inputs) {
					v.addElement(portConfig);
				}
			}
		}
	}
	
	/**
	 * Points every spec in all three arrays back at this configuration; a null array is skipped.
	 */
	protected void updatePortSpecs() {
		updatePortSpecs(initialPorts);
		updatePortSpecs(dynamicStubPorts);
		updatePortSpecs(acceptablePorts);
	}

	protected void updatePortSpecs(PortPositionSpecification[] portPosSpecs) {
		if (portPosSpecs == null) return;
		for (int i = 0; i < portPosSpecs.length; i++) 
			portPosSpecs[i].setNodeConfiguration(this);
	}
	
	public Dimension getPreferredSize() {
		if (preferredSize == null) preferredSize = DEFAULT_PREFERRED_SIZE;
		// getSize returns a new Dimension, keeping both the stored size and the shared default
		// safe from callers' changes.
		return preferredSize.getSize();
	}
	public void setPreferredSize(Dimension size) {
		preferredSize = size;
	}
	
	// Return the preferred size if there's no layoutSize.
	public Dimension getLayoutSize() {
		// With no layout size the preferred size copy is used; a set layoutSize is returned as the
		// same object, not a copy.
		if (layoutSize == null) return getPreferredSize();
		return layoutSize;
	}
	public void setLayoutSize(Dimension size) {
		layoutSize = size;
	}
	
	public boolean getShowInPalettes() { return showInPalettes;}
	public void setShowInPalettes(boolean b) { showInPalettes = b; }
	
	public SharedDefinitionReference[] getFilterReferences() { return filterReferences; }
	public void setFilterReferences(SharedDefinitionReference[] refs) { filterReferences = refs; }
	
	// ******************** WRITE SOURCE CODE ********************
	void writeSourceCode(SourceCodeWriter scw) throws IOException {
		// The declaration is printed at indent 6 and the constructor arguments at 8.
		final int IND = 8;
		String local = scw.velvalin("nodeConfiguration");
		scw.println(IND - 2, "NodeConfiguration " + local + " = new NodeConfiguration(");
	
		// Arguments follow the 14-parameter constructor's order exactly; reordering these lines
		// would feed values into the wrong parameters of the emitted call.
		scw.println(IND, '"' + getName() + "\",");
		scw.println(IND, '"' + nodeClassName + "\",");
		scw.println(IND, isServerNode + ",");
		scw.println(IND, scw.parseableValue(serverBeanRecipe) + ",");
		scw.println(IND, scw.parseableValue(clientBeanRecipe) + ",");
		scw.println(IND, scw.parseableValue(iconDefinitionReference) + ",");
		scw.println(IND, scw.parseableValue(mappedPropertyNames) + ",");
		scw.println(IND, scw.parseableValue(mappedPropertyParameters) + ",");
		
		scw.println(IND, scw.parseableValue(initialPortNames) + ",");
		scw.println(IND, scw.parseableValue(initialPorts) + ",");
		scw.println(IND, scw.parseableValue(dynamicStubPorts) + ",");
		scw.println(IND, scw.parseableValue(acceptablePorts) + ",");
		scw.println(IND, scw.parseableValue(commands) + ",");
		scw.println(IND, scw.parseableValue(dependentNodeSpecifications) + ");");
		// Only written when set; otherwise the rebuilt instance falls back to the 50x50 default.
		if (preferredSize != null)
			scw.println(IND, local + ".setPreferredSize(" + scw.parseableValue(preferredSize) + ");");
		scw.println(IND, local + ".setShowInPalettes(" + showInPalettes + ");");
		// The emitted line relies on a variable m existing in the surrounding generated code.
		scw.println(IND, "m.setSharedDefinition(" + local + ");");
	}
	
	// ******************** REFLECTOR ********************
		
	boolean instancesExist() {
        boolean instancesExist = false;
		try {
			// Any exception from the module check is logged and counted as no instances in use.
			instancesExist = module.isDefinitionInUse(this);
		}  catch (Exception e) {
			log.warning(e);
		}
        return instancesExist;
	}
		
	PropertyEditability getEditability(String pName) {
		// Starting value that every key without its own settings keeps.
		PropertyEditability editable = new PropertyEditability(false,"Not editable.  No more information available.");
		
		// Name, node class, server flag, server bean and the four port keys keep the default;
		// their empty branches still matter because they stop the key from reaching the final
		// throw.
		if (pName.equals(nameParam)) {
		}
		else if (pName.equals(nodeClassParam)) {
		}
		else if (pName.equals(isServerParam)) {
		}
		else if (pName.equals(serverBeanParam)) {
		}
		else if (pName.equals(clientBeanParam)) {
			// Client bean, icon, both mapped-property keys, commands and dependent nodes are made
			// editable with one shared description.
			editable.setEditable(true);
			editable.setDescription("Let them pass.  These aren't the droids we're looking for.");
		}
		else if (pName.equals(iconDefParam)) {
			editable.setEditable(true);
			editable.setDescription("Let them pass.  These aren't the droids we're looking for.");
		}
		else if (pName.equals(mappedPropertyNamesParam)) {
			editable.setEditable(true);
			editable.setDescription("Let them pass.  These aren't the droids we're looking for.");
		}
		else if (pName.equals(mappedPropertyParamsParam)) {
			editable.setEditable(true);
			editable.setDescription("Let them pass.  These aren't the droids we're looking for.");
		}
		else if (pName.equals(initialPortNamesParam)) {
		}
		else if (pName.equals(initialPortsParam)) {
		}
		else if (pName.equals(dynamicStubPortsParam)) {
		}
		else if (pName.equals(acceptablePortsParam)) {
		}
		else if (pName.equals(commandsParam)) {
			editable.setEditable(true);
			editable.setDescription("Let them pass.  These aren't the droids we're looking for.");
		}
		else if (pName.equals(NodeConfiguration.dependentNodeParam)) {
			editable.setEditable(true);
			editable.setDescription("Let them pass.  These aren't the droids we're looking for.");
		}
		else 
			throw new IllegalArgumentException("Calling isEditable with non-existent property: " + pName + ".");
		return editable;
	}
	
	// ******************** ACCESSORS ********************

	public DependentNodeSpecification[] getDependentNodeSpecifications() { return dependentNodeSpecifications; }
	public void setDependentNodeSpecifications(DependentNodeSpecification[] dnss) { dependentNodeSpecifications = dnss; }
	
	// ******************** STANDARD METHODS ********************
	
	public String toString() {
		return  "<" + getName() + ": " + SystemUtilities.getOnlyMyClassName(this) + 
			"  nodeClass=" + nodeClassName +
			" serverBeanRecipe=" + serverBeanRecipe + ">";			
	}
	
	
}
