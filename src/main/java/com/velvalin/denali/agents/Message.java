/*
 * Fieldless serializable message class; a fixed serialVersionUID keeps sender and receiver
 * compatible.
 */
package com.velvalin.denali.agents;

import java.io.Serializable;

/**
 * A message enqueued to a remote agent host (see {@link AgentHost#enqueue(Message)}).
 */
public class Message implements Serializable {
	private static final long serialVersionUID = 1L;
}
