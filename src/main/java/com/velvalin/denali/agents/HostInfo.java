/*
 * Fieldless serializable record; its fixed serialVersionUID keeps RMI copies compatible.
 */
package com.velvalin.denali.agents;

import java.io.Serializable;

/**
 * Describes a remote agent host (see {@link AgentHost#getHostInfo()}).
 */
public class HostInfo implements Serializable {
	private static final long serialVersionUID = 1L;
}
