/*
 * Has no fields; the fixed serialVersionUID keeps its serialized form matching on both RMI ends.
 */
package com.velvalin.denali.agents;

import java.io.Serializable;

/**
 * An agent event sent to a remote agent proxy listener (see {@link AgentProxyListener}).
 */
public class AgentProxyEvent implements Serializable {
	private static final long serialVersionUID = 1L;
}
