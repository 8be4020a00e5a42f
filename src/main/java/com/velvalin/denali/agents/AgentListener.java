package com.velvalin.denali.agents;

/**
 * Used to listen for agent subscription status changes and active available remote agents.
 */
public interface AgentListener {
	/** Invoked when a remote agent subscription was accepted. */
	public void subscriptionAccepted(AgentEvent e);

	/** Invoked when a remote agent is added and it is available after the subscription was first accepted. */
	public void agentAdded(AgentEvent e);

	/** Invoked when a remote agent is removed or crashed. */
	public void agentRemoved(AgentEvent e);
}
