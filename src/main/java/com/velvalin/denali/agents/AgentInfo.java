package com.velvalin.denali.agents;

import java.io.Serializable;
import java.net.InetAddress;
import java.rmi.RemoteException;

/**
 * This class encapsulates the agent instance metadata.
 * Since it implements Serializable, it can be sent between agent containers.
 */
public interface AgentInfo extends Serializable {

	/** Gets the actual agent object by proxy or implementing object. */
	public Agent getAgent();

	/**
	 * Gets the agent ID, unique within the individual agent host.
	 */
	public int getAgentId();

	/** Returns the agent's host ID. */
	public AgentHostID getAgentHostID();

	/** Returns the agent's host name. */
	public String getAgentHostName();

	/** Returns true if this is a local agent. */
	public boolean isLocal();

	/** Returns true if this agent is available, or waiting to be available. */
	public boolean isAvailable();

	/**
	 * Gets the agent container that this agent info is from.
	 */
	public AgentContainer getAgentContainer();

	/** Returns the agent interface class used to reference this agent. */
	public Class getInterfaceClass();

	/**
	 * Gets the implementing object for this agent info.
	 */
	public Object getImplementingObject();

	/**
	 * Gets the network address of the node that this agent is on.
	 */
	public InetAddress getAgentAddress();

	/**
	 * Returns the network distance from this agent to the indicated address.
	 */
	public int getDistanceTo(String ipAddress) throws RemoteException;
}
