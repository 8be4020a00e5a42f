/*
 * A remote graph element that holds nodes and returns them as a list; callers can add and remove
 * container listeners on it.
 */
package com.velvalin.denali.model;

import java.rmi.RemoteException;
import java.util.List;

public interface AbstractContainer extends GraphElement {
	void addAppContainerListener(AppContainerListener adapter) throws RemoteException;

	void removeAppContainerListener(AppContainerListener adapter) throws RemoteException;

	List<Node> getNodes() throws RemoteException;
}
