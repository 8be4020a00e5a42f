package com.velvalin.denali.agents;

/**
 * Thrown on a client when an agent it tried to reference was not available.
 */
public class AgentNotAvailableException extends RemoteAgentException {
	/**
	 * Constructs a agent not available exception.
	 */
	public AgentNotAvailableException() {
		super("Agent not available");
	}

	/**
	 * Constructs an agent not available exception with a detailed string.
	 * @param agentDesc A descriptive name or type of the agent that was not available.
	 */
	public AgentNotAvailableException(String agentDesc) {
		// A null agentDesc gives the message "null agent not available".
		super(agentDesc + " agent not available");
	}
}
