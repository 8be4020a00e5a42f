/*
 * Has no fields; the fixed serialVersionUID lets both RMI ends agree on the class version.
 */
package com.velvalin.denali.agents;

import java.io.Serializable;

/**
 * An agent subscription held by an agent proxy client (see {@link AgentProxyClient#getSubscriptions()}).
 */
public class AgentProxySubscription implements Serializable {
	private static final long serialVersionUID = 1L;
}
