/*
 * Remote listener called back over RMI: once per agent added or removed, and with an array of
 * events when a subscription is accepted.
 */
package com.velvalin.denali.agents;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Remote counterpart of {@link AgentListener}, used by agent proxies.
 */
public interface AgentProxyListener extends Remote {
	public void agentRemoved(AgentProxyEvent event) throws RemoteException;

	public void agentAdded(AgentProxyEvent event) throws RemoteException;

	public void subscriptionAccepted(AgentProxyEvent[] events) throws RemoteException;
}
