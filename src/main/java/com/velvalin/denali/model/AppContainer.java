/*
 * Remote interface for a node container. Callers check whether nodes or connections may be added,
 * add them singly or in batches, edit and delete items, and query title, style, configuration and
 * build state; each method declares RemoteException.
 */
package com.velvalin.denali.model;

import java.io.Serializable;
import java.rmi.RemoteException;

public interface AppContainer extends AbstractContainer, Ownable {
	@Override
	String getName() throws RemoteException;

	Connection connectPortsMinimally(ConnectionConfiguration config, Terminal source, Terminal target) throws RemoteException;

	/**
	 * Same as the three-argument form plus an opaque data argument, which allowConnect and
	 * getConnectNodesMediator also take.
	 */
	Connection connectPortsMinimally(ConnectionConfiguration config, Terminal source, Terminal target, Object data) throws RemoteException;

	boolean allowConnect(Connection conn, Object data) throws RemoteException;

	boolean allowAddNode(NodeConfiguration config) throws RemoteException;

	/**
	 * allowAddNode takes either a configuration, before any node exists, or an existing node.
	 */
	boolean allowAddNode(Node node) throws RemoteException;

	Node addNode(NodeConfiguration config, NodeVisualInfo vi) throws RemoteException;

	Node addNode(NodeConfiguration config, NodeVisualInfo vi, Object data) throws RemoteException;

	/**
	 * The fullest addNode overload, adding a label and an array of Serializable register
	 * parameters.
	 */
	Node addNode(NodeConfiguration config, String nodeLabel, NodeVisualInfo vi, Serializable[] registerParameters) throws RemoteException;

	/**
	 * Used to delete any types of model items.
	 */
	void deleteItems(RemoteItem[] itemsToDelete) throws RemoteException;

	void editConnection(Connection conn, ConnectionVisualInfo vi, Object data) throws RemoteException;

	void editConnection(Connection conn, ConnectionVisualInfo vi, Object data, Serializable[] registerParameters)
			throws RemoteException;

	void deleteConnection(Connection conn) throws RemoteException;

	ContainerConfiguration getConfiguration() throws RemoteException;

	String getTitle() throws RemoteException;

	void setTitle(String newTitle) throws RemoteException;

	SharedDefinitionReference getStyle() throws RemoteException;

	UserInputMediator getAddNodeMediator(NodeConfiguration config) throws RemoteException;

	UserInputMediator getConnectNodesMediator(Connection conn, Object data) throws RemoteException;

	String getContainerConfigRef() throws RemoteException;

	String getSubContainerName() throws RemoteException;

	/**
	 * Batch form of addNode that takes three arrays instead of single values.
	 */
	Node[] addNodes(NodeConfiguration[] config, NodeVisualInfo[] vi, Object[] data) throws RemoteException;

	Connection[] addConnections(AbstractNode[] sources, SharedDefinitionReference[] configs, VisualInfo[] vi, AbstractNode[] targets)
			throws RemoteException;

	boolean isBuilt() throws RemoteException;

	boolean isClientSpecific() throws RemoteException;

	String getUnderConstructionMessage() throws RemoteException;

	Node rebuildNodeIfPossible(Node node) throws RemoteException;

	Node getNode(Object key) throws RemoteException;

	AppContainerEvent getContainerStateImmediate() throws RemoteException;

	boolean isComplete() throws RemoteException;

	String getIdentifyingCode() throws RemoteException;

	/**
	 * Also an override of a supertype declaration; it takes a ServerListener for the parent.
	 */
	@Override
	void show(ServerListener forParent) throws RemoteException;
}
