/*
 * Declares a read and write string name whose accessors may throw RemoteException.
 */
package com.velvalin.denali.model;

import java.rmi.RemoteException;

public interface Nameable {
	public String getName() throws RemoteException;

	public void setName(String name) throws RemoteException;
}
