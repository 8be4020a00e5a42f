package com.velvalin.denali.model;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * A remote object that records its owner.
 */
public interface Ownable extends Remote {
	/**
	 * Remote call. Any call may fail with RemoteException.
	 */
	public void setOwner(Object owner) throws RemoteException;
	public Object getOwner() throws RemoteException;
}
