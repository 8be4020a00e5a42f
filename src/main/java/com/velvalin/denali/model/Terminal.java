package com.velvalin.denali.model;

import java.rmi.RemoteException;

/**
 * A port, as seen from the point of view of a node.
 */

public interface Terminal extends RemoteItem
{
	/** Get the connection that this terminal is on. */
	public Connection getConnection() throws RemoteException;
	
	/** Returns the node that this terminal is in. */
	public Node getNodeIfAny() throws RemoteException;

	/** Get the current configuration of this terminal. */
	public PortConfiguration getConfiguration() throws RemoteException;
}
