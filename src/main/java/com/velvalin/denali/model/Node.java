/*
 * Declares the operations of a graph node, each able to throw RemoteException. They cover its
 * visual information, value propagation under a state name, its ports and their connections, and
 * position-master links to other nodes. They also cover visual overrides, the node's configuration
 * and the command keys it disables.
 */
package com.velvalin.denali.model;

import java.rmi.RemoteException;
import java.util.Enumeration;

public interface Node extends GraphElement {

	void setVisualInfo(VisualInfo c)  throws RemoteException;
	VisualInfo getVisualInfo() throws RemoteException;  
	/**
	 * With three overloads, int and double arguments resolve to their primitive versions rather
	 * than being boxed for the Object version.
	 */
	void propagateValue(String state, double dObject) throws RemoteException;
	void propagateValue(String state, int iObject) throws RemoteException;
	void propagateValue(String state, Object oObject)  throws RemoteException;

	Terminal getPort(PortConfiguration portConfiguration) throws RemoteException;
	Enumeration getPorts() throws RemoteException;

	Connection getConnection(Object portIndex) throws RemoteException;

	Node getPositionMaster() throws RemoteException;
	void setPositionMaster(Node masterNode) throws RemoteException;
	Enumeration getDependentNodes() throws RemoteException;

	void setVisualOverride(String attributeName, Object overrideSource, boolean value) throws RemoteException;  

	VisualInfo makeVisualInfo(PortPositionSpecification portPositionSpec) throws RemoteException;


	NodeConfiguration getConfiguration() throws RemoteException;

	public abstract CommandKey[] getDisabledCommandKeys() throws RemoteException;

}
