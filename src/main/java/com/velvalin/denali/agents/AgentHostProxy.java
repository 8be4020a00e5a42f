/*
 * Remote interface with one call that hands any Serializable message to the host behind it,
 * serialized by RMI on the way.
 */
package com.velvalin.denali.agents;

import java.io.Serializable;
import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Remote interface that forwards messages to an agent host.
 */
public interface AgentHostProxy extends Remote {
	public void sendMessage(Serializable message) throws RemoteException;
}
