/*
 * Holds the settings for one graph element: mapped property name and parameter pairs, command
 * references, a default command and key, alternate command arrays keyed by string, a sub-container
 * map, a base configuration reference and a helper class name. A static block registers the
 * concrete map classes and the key and value types of the two map properties with XmlBeanInfo, and
 * the no-argument constructor serves that XML bean path. Visibility of the three system commands
 * is kept as bits in one int mask. Every bit starts set, hiding clears bits, and showing sets them
 * again. getHiddenSystemCommands turns the cleared bits back into enum values, and
 * setHiddenSystemCommands resets the mask first, so it replaces the hidden set rather than adding
 * to it.
 */
package com.velvalin.denali.model;

import com.velvalin.core.logging.CoreLogger;
import com.velvalin.denali.beanserver.beans.ArrayInfo;
import com.velvalin.denali.beanserver.beans.MapInfo;
import com.velvalin.denali.beanserver.beans.StringInfo;
import com.velvalin.denali.beanserver.beans.XmlBeanInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeMap;

public class GraphElementConfiguration extends SharedDefinition  {
	
	private static final CoreLogger log = CoreLogger.getLog(GraphElementConfiguration.class);
	
	
	/**
	 * Each value is a distinct single bit (1, 2, 4), so the three can be combined in one mask and
	 * tested one at a time.
	 */
	public static final int PROPERTIES = 1;
	public static final int DELETE = 2;
	public static final int NAME = 4;
	
	public static final String PROPERTIES_KEY = "properties";
	public static final String DELETE_KEY = "delete";
	public static final String NAME_KEY = "name";
	
	static {
		XmlBeanInfo bi = XmlBeanInfo.getBeanInfo(GraphElementConfiguration.class);
		// The generic types of these fields are erased at run time, so the map class and the key
		// and value types are registered here. The alternate command keys are declared as
		// single-line non-empty strings.
		bi.add("subContainerConfigMap", new MapInfo(HashMap.class, String.class, String.class));
		bi.add("altCommandReferences", 
				new MapInfo(TreeMap.class, StringInfo.singleLineNonEmptyString,  
						new ArrayInfo(SharedDefinitionReference.class)));
	}

	
	static final long serialVersionUID = 1L;
	String [] mappedPropertyNames;
	String [] mappedPropertyParameters;
	
	SharedDefinitionReference[] commands; 
	SharedDefinitionReference baseConfigurationReference;
	String graphElementHelperClassName;
	protected boolean allowsPropertyDialog;
	
	/**
	 * With all 32 bits set, every system command starts shown, and so do any bits beyond the three
	 * defined ones.
	 */
	private static final int INITIAL_SYSTEM_COMMAND_MASK = 0xFFFFFFFF;
	int systemCommandMask = INITIAL_SYSTEM_COMMAND_MASK;

	HashMap<String, String> subContainerConfigMap;
	
	TreeMap<String, SharedDefinitionReference[]> altCommandReferences;
	
	SharedDefinitionReference defaultCommand;
	
	private String defaultCommandKey;
	
	protected GraphElementConfiguration(
			String name, 
			String [] mappedPropertyNames,
			String [] mappedPropertyParameters,
			SharedDefinitionReference [] commands
			) {
		super(name);

		// Accepts either both arrays null, or both non-null with equal length, so names[i] pairs
		// with parameters[i]. For example, two names with one parameter, or names with null
		// parameters, throws before any field is set.
		if ((mappedPropertyNames != null && mappedPropertyParameters != null && (mappedPropertyNames.length == mappedPropertyParameters.length)) ||
				(mappedPropertyNames == null && mappedPropertyParameters == null)) {
			this.mappedPropertyNames = mappedPropertyNames;
			this.mappedPropertyParameters = mappedPropertyParameters;
			
			this.commands = commands;
			allowsPropertyDialog = true;
			
		} else {
			throw new IllegalArgumentException("if mappedProperties are used both names and parameters must be specified and of the same length");
		}
		

	}
	
	//Bean constructor when used with Xml
	public GraphElementConfiguration() {
		// Matches the other constructor's default, so configurations built from XML also allow the
		// property dialog unless it is set otherwise.
		allowsPropertyDialog = true;
	}


	public boolean getAllowsPropertyDialog() {
		return allowsPropertyDialog;
	}


	public void setAllowsPropertyDialog(boolean allow) {
		this.allowsPropertyDialog = allow;
	}


	/**
	 * @param systemCommandHideMask the system command bits to hide
	 */
	public void hideSystemCommands(int systemCommandHideMask) {
		if (log.debug) log.debug("hide before " + systemCommandHideMask + " systemCommandMask = " + systemCommandMask + "," + Integer.toBinaryString(systemCommandMask));
		// Clears only the given bits. For example, a mask of all ones with DELETE (2) hidden ends
		// in binary ...11101, and PROPERTIES and NAME stay shown. Hiding a bit that is already
		// clear changes nothing.
		systemCommandMask &= ~systemCommandHideMask;
		if (log.debug) log.debug("hide after " + systemCommandHideMask + " systemCommandMask = " + systemCommandMask + "," + Integer.toBinaryString(systemCommandMask));
	}

	/**
	 * @param systemCommandShowMask the system command bits to show
	 */
	public void showSystemCommands(int systemCommandShowMask) {
		// Sets the given bits, undoing an earlier hide of the same bits; bits not given are left
		// alone.
		systemCommandMask |= systemCommandShowMask;
	}

	/**
	 * @return the systemCommandMask
	 */
	public int getSystemCommandMask() {
		return systemCommandMask;
	}

	/**
	 * @return the mappedPropertyNames
	 */
	public String[] getMappedPropertyNames() {
		return mappedPropertyNames;
	}

	/**
	 * @param mappedPropertyNames the mappedPropertyNames to set
	 */
	public void setMappedPropertyNames(String[] mappedPropertyNames) {
		// Sets the names alone. The pairing check with the parameters is done only by
		// setMappedProperties and the constructor.
		this.mappedPropertyNames = mappedPropertyNames;
	}

	/**
	 * @return the mappedPropertyParameters
	 */
	public String[] getMappedPropertyParameters() {
		return mappedPropertyParameters;
	}

	/**
	 * @param mappedPropertyParameters the mappedPropertyParameters to set
	 */
	public void setMappedPropertyParameters(String[] mappedPropertyParameters) {
		this.mappedPropertyParameters = mappedPropertyParameters;
	}
	
	public void setMappedProperties(String [] names, String [] parameters) {
		// Same pairing rule as the constructor; on failure both fields keep their previous values.
		if ((names != null && parameters != null && (names.length == parameters.length)) ||
				(names == null && parameters == null)) {
			mappedPropertyNames = names;
			mappedPropertyParameters = parameters;
		} else {
			throw new IllegalArgumentException("if mappedProperties are used both names and parameters must be specified and of the same length");
		}
	}
	
	/**
	 * @return the commandReferences
	 */
	public SharedDefinitionReference[] getCommandReferences() {
		return commands;
	}

	/**
	 * @param commandReferences the commandReferences to set
	 */
	public void setCommandReferences(SharedDefinitionReference[] commandReferences) {
		this.commands = commandReferences;
	}
	
	public void addCommandReference(SharedDefinitionReference commandReference) {
		// A null array is treated as empty, so the first added reference creates a one-element
		// array.
		if (commands == null) {
			commands = new SharedDefinitionReference[] {commandReference};
		} else {
			// Copies into an array one longer and appends at the end, so insertion order is kept.
			// Each call copies the whole array.
			SharedDefinitionReference[] tmpCommands = new SharedDefinitionReference[commands.length + 1];
			System.arraycopy(commands, 0, tmpCommands, 0, commands.length);
			tmpCommands[commands.length] = commandReference;
			commands = tmpCommands;
		}
	}

	/**
	 * @param command the default command to set
	 */
	public void setDefaultCommandReference(SharedDefinitionReference command) {
		defaultCommand = command;
		
	}
	
	/**
	 * @return the default command
	 */
	public SharedDefinitionReference getDefaultCommandReference() {
		return defaultCommand;		
	}
	
	public String getDefaultCommandKey() {
		return this.defaultCommandKey;
	}
	
	public void setDefaultCommandKey(String commandKey) {
		this.defaultCommandKey = commandKey;
	}

	/**
	 * @return the baseConfigurationReference
	 */
	public SharedDefinitionReference getBaseConfigurationReference() {
		return baseConfigurationReference;
	}

	/**
	 * @param baseConfigurationReferences the baseConfigurationReference to set
	 */
	public void setBaseConfigurationReference(SharedDefinitionReference baseConfigurationReferences) {
		this.baseConfigurationReference = baseConfigurationReferences;
	}



	/**
	 * @return the graphElementHelperClassName
	 */
	public String getGraphElementHelperClassName() {
		return graphElementHelperClassName;
	}
	
	/**
	 * @param graphElementHelperClassName the graphElementHelperClassName to set
	 */
	public void setGraphElementHelperClassName(String graphElementHelperClassName) {
		this.graphElementHelperClassName = graphElementHelperClassName;
	}


	/**
	 * @return the systemCommandsToHide
	 */
	public HiddenSystemCommandEnum[] getHiddenSystemCommands() {
		if (log.debug) log.debug("getHiddenSystemCommands systemCommandMask = " + systemCommandMask + "," + Integer.toBinaryString(systemCommandMask));
		ArrayList list = new ArrayList();
		// Only these three bits are checked, in this order, so results come out as PROPERTIES,
		// DELETE, NAME, and cleared bits outside them are never reported.
		int systemCommandBits [] = {PROPERTIES, DELETE, NAME};
		for (int i = 0; i < systemCommandBits.length; i++) {
			// A zero bit means hidden. For example, a mask ending in binary ...11010 yields
			// PROPERTIES and NAME, and an all-ones mask yields an empty array.
			if ((systemCommandMask & systemCommandBits[i]) == 0) {
				list.add( new HiddenSystemCommandEnum(systemCommandBits[i]));
			}
		}
		return (HiddenSystemCommandEnum[]) list.toArray(new HiddenSystemCommandEnum[list.size()]);
	}


	
	
	/**
	 * @param systemCommandsToHide the systemCommandsToHide to set
	 */
	public void setHiddenSystemCommands(HiddenSystemCommandEnum[] systemCommandsToHide) {
		//all system commands are shown before the given ones get hidden
		resetSystemCommandMask();
		// A null array leaves every command shown, because the mask was already reset.
		if (systemCommandsToHide != null) {
			for (int i = 0; i < systemCommandsToHide.length; i++) {
				// Each enum's int value is cleared from the mask, so several hidden commands
				// combine bit by bit.
				hideSystemCommands( systemCommandsToHide[i].getIntValue() );
				if (log.debug) log.debug("setHiddenSystemCommands = " + systemCommandsToHide[i] + "," + systemCommandsToHide[i].getIntValue());
			}
		}
	}

	private void resetSystemCommandMask() {
		// Restores every bit, which shows all system commands again.
		systemCommandMask = INITIAL_SYSTEM_COMMAND_MASK;
	}


	/**
	 * @return the subContainerConfigMap
	 */
	public HashMap getSubContainerConfigMap() {
		return subContainerConfigMap;
	}
	String getSubContainerConfigRef(String subContainerName) {
		// Returns null both when no map is set and when the name has no entry.
		return subContainerConfigMap == null ? null : subContainerConfigMap.get(subContainerName);
	}


	/**
	 * @param subContainerConfigMap the subContainerConfigMap to set
	 */
	public void setSubContainerConfigMap(HashMap subContainerConfigMap) {
		this.subContainerConfigMap = subContainerConfigMap;
	}


	
	public TreeMap getAltCommandReferences() {
		return altCommandReferences;
	}


	public void setAltCommandReferences(TreeMap<String, SharedDefinitionReference[]> altCommandMap) {
		// Replaces the whole map; the TreeMap keeps the alternate command keys in sorted order.
		this.altCommandReferences = altCommandMap;
	}

}
