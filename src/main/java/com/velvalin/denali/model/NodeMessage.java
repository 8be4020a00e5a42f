/*
 * Carries a node's state in a message: the node itself and, when fillData is set, the client bean
 * recipe, icon reference, visual info, server bean class name, server flag, configuration
 * reference and command mask copied from its NodeConfiguration. The five-argument constructor
 * delegates with no disabled commands.
 */
package com.velvalin.denali.model;

import com.velvalin.core.DebugUtil;

public class NodeMessage extends ItemMessage {
	static final long serialVersionUID=1;

	//Properties
	public int ID;//ID is an identifier for the corresponding server entity
	
	public Node node;
	
	public SharedDefinitionReference iconDefinitionReference;
	public NodeVisualInfo visualInfo;
	public TerminalMessage[] ports;//ports is an array of the ports
	public byte[] serializedBean;//node server bean as a byte stream
	public String serverClassName;
	public boolean isServerNode;
	
	/**
	 * For Serialization
	 */
	NodeMessage() {
	}
	
	NodeMessage(Node node) {
		this.node = node;
	}
	
	NodeMessage(
		Node node,
		boolean fillData,
		NodeConfiguration nodeConfig,
		NodeVisualInfo vInfo,
		Object serverBean) {
		this(
			node,
			fillData,
			nodeConfig,
			vInfo,
			serverBean,
			null);
	}
	/** Constructor that allows certain commands to be marked as disabled. */
	NodeMessage(
		Node node,
		boolean fillData,
		NodeConfiguration nodeConfig,
		NodeVisualInfo vInfo,
		Object serverBean,
		CommandKey[] disabledCommands) {
		this.node = node;
		// With fillData false only node is set, so nodeConfig, vInfo and serverBean may be null;
		// with it true, serverBean must be non-null because its runtime class name is taken.
		if (fillData) {
			this.uiBeanRecipe = nodeConfig.clientBeanRecipe;
			this.iconDefinitionReference = nodeConfig.iconDefinitionReference;		
			this.visualInfo = vInfo;
			this.serverClassName = serverBean.getClass().getName();
			this.isServerNode = nodeConfig.isServerNode;
			this.configurationReference = nodeConfig.getReference();
			this.systemCommandMask = nodeConfig.systemCommandMask;
			// Runs after systemCommandMask is copied; a null array disables nothing.
			if (disabledCommands != null) {
				for (int i = 0; i < disabledCommands.length; i++) {
					setCommandAvailability(disabledCommands[i], false); 
				}
			}
		}
	}
	
	public String toString() {
		return super.toString() + "[" +
			"node=" + node + 
			", iconDefinitionReference=" + iconDefinitionReference + 
			", uiClassName=" + (uiBeanRecipe == null ? null : uiBeanRecipe.className) + 
			", visualInfo=" + visualInfo +
			", ports=" + DebugUtil.printArray(ports) +
			", serverClassName=" + serverClassName +
			", isServerNode=" + isServerNode +
			", configRef=" + configurationReference +
			",expressionValues = " + DebugUtil.printArray(expressionValues) +
		  "]";
	}
	
}
