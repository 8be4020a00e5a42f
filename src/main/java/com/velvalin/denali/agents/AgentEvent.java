package com.velvalin.denali.agents;

/**
 * Represents an event for changes in the agent subscription state or available remote agents.
 */
public class AgentEvent {
	/**
	 * Indicates that an agent subscription has been accepted by a remote agent.
	 */
	public static final int SUBSCRIPTION_ACCEPTED = 0;

	/**
	 * Indicates that a remote agent that was subscribed to has just become active again.
	 */
	public static final int AGENT_ADDED = 1;

	/**
	 * Indicates that a remote agent that was subscribed is no longer available.
	 */
	public static final int AGENT_REMOVED = 2;

	private final int type;
	private final Agent agent;
	private final Agent[] agents;
	private final AgentContainer container;

	/**
	 * Constructs a new agent event object.
	 * @param type The agent event type.
	 * @param agent The possibly null affected agent.
	 * @param container The agent container the event was generated from.
	 */
	public AgentEvent(int type, Agent agent, AgentContainer container) {
		// Single-agent events leave agents null, and getAgents returns null for them.
		this.type = type;
		this.agent = agent;
		this.agents = null;
		this.container = container;
	}

	/**
	 * Constructs a new aggregated agent event object.
	 * @param type The agent event type.
	 * @param agents The affected agents.
	 */
	public AgentEvent(int type, Agent[] agents) {
		this.type = type;
		// An empty array leaves agent null. A null array throws NullPointerException here.
		this.agent = agents.length > 0 ? agents[0] : null;
		this.agents = agents;
		// Aggregated events have no source container, so getAgentContainer returns null for them.
		this.container = null;
	}

	/** Returns the event type. */
	public int getType() {
		return type;
	}

	/** Returns the affected agent instance. */
	public Agent getAgent() {
		return agent;
	}

	/** Returns the multiple affected agent instances, if they exist, or null. */
	public Agent[] getAgents() {
		return agents;
	}

	/** Returns the possibly null agent container that is the source of this event */
	public AgentContainer getAgentContainer() {
		return container;
	}

	/** Returns XML details of this event. */
	public String toString() {
		// Prints only the single agent; for an aggregated event this is the first element of the
		// array.
		return "<AgentEvent type=" + type + " agent=" + agent + ">";
	}
}
