package com.velvalin.denali.agents;

import java.util.EventObject;

/**
 * Event telling listeners that an asynchronous reply is available.
 */
public class AsynchronousReplyEvent extends EventObject {
	/**
	 * The state is captured when the event is created and can differ from the reply's state later.
	 */
	private final int state;
	
	public AsynchronousReplyEvent(AsynchronousReply message, int state) {
		super(message);
		this.state = state;	
	}
	
	public AsynchronousReply getAsynchronousReply() {
		return (AsynchronousReply)source;
	}
	
	public int getState() {
		return state;
	}
}
