/*
 * One remote call reports the subscriptions the client holds, copied to the caller by RMI
 * serialization.
 */
package com.velvalin.denali.agents;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Remote interface of a client of an agent proxy.
 */
public interface AgentProxyClient extends Remote {
	public AgentProxySubscription[] getSubscriptions() throws RemoteException;
}
