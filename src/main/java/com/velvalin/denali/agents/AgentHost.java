/*
 * Declares what one agent host offers its peer hosts over Java RMI; as RMI requires of a Remote
 * interface, every method declares RemoteException, which the caller gets for any transport
 * failure.
 */
package com.velvalin.denali.agents;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Remote interface of an agent host container, as seen by its peer containers.
 */
public interface AgentHost extends Remote {
	public void enqueue(Message message) throws RemoteException;

	/**
	 * Takes the calling host's ID and a timeout and answers with PeerOptions.
	 */
	public PeerOptions handshake(AgentHostID remoteAgentHostID, long timeout) throws RemoteException;

	public HostInfo getHostInfo() throws RemoteException;

	public Agent getLocalAgent(Class agentClass) throws RemoteException;

	public Agent[] getLocalAgents(Class agentClass) throws RemoteException;

	public long getStartupTime() throws RemoteException;

	public int getDistanceTo(String ipAddress) throws RemoteException;

	public AgentHostID getAgentHostID() throws RemoteException;

	public Agent waitForLocalAgent(Class agentClass, long timeout) throws RemoteException;

	public Agent[] getAllLocalAgents() throws RemoteException;

	public boolean waitForConnectionFrom(AgentHostID id, long timeout) throws RemoteException;
}
