package com.velvalin.denali.agents;

import java.net.InetAddress;
import java.rmi.RemoteException;

/**
 * Used to provide remote and local agent container context for agent infos and meta-agent management.
 */
public interface AgentContainer {
	/** Returns this agent host container's ID. */
	public AgentHostID getAgentHostID() throws RemoteException;

	/** Returns the host name of the host this agent container is hosted on. */
	public String getAgentHostName() throws RemoteException;

	/** Returns the agent group this agent container is part of. */
	public String getAgentGroupName() throws RemoteException;

	/**  Returns the meta group this agent container is part of. */
	public String getAgentMetaGroupName() throws RemoteException;

	/** Returns the IP address of the host this agent container is on. */
	public InetAddress getHostAddress() throws RemoteException;

	/** Returns the startup time of this container in UTC. */
	public long getStartupTime() throws RemoteException;

	/** Returns true if this agent container is shutting down. */
	public boolean isShuttingDown();

	/** Returns true if this instance represents a local container. */
	public boolean isLocal();

	/**
	 * Returns the network distance to the indicated network address.
	 */
	public int getDistanceTo(String ipAddress) throws RemoteException;

	/** Enqueues the provided asynchronous reply to the corresponding agent container for transport. */
	public void enqueueAsynchronousReply(AsynchronousReply reply);
}
