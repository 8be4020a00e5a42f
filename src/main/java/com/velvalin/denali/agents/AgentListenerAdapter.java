package com.velvalin.denali.agents;

/**
 * Non-abstract adapter class that implements the {@link AgentListener}
 * interface with no-op methods.
 * Subclass instances can implement only the methods they need.
 */
public class AgentListenerAdapter implements AgentListener {
	/** Does nothing. */
	public void subscriptionAccepted(AgentEvent e) {
	}

	/** Does nothing. */
	public void agentAdded(AgentEvent e) {
	}

	/** Does nothing. */
	public void agentRemoved(AgentEvent e) {
	}
}
