package com.velvalin.denali.agents;

/**
 * Common agent interface.
 * All agent interfaces must implement this interface directly or indirectly.
 * This root interface is used for generic agent reference passing and agent aggregation.
 */
public interface Agent {
	/**
	 * Returns the metadata describing this agent, whether it is local or remote.
	 */
	public AgentInfo getAgentInfo();
}
