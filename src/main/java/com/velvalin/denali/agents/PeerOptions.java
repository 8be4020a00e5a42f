/*
 * Carries no fields; its fixed serialVersionUID keeps both handshake ends agreeing on the class.
 */
package com.velvalin.denali.agents;

import java.io.Serializable;

/**
 * Options agreed between two agent hosts in their handshake (see {@link AgentHost#handshake(AgentHostID, long)}).
 */
public class PeerOptions implements Serializable {
	private static final long serialVersionUID = 1L;
}
