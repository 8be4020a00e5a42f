package com.velvalin.denali.agents;

import java.util.EventListener;

/**
 * This interface describes a listener that listens for reply availability events.
 */
public interface AsynchronousReplyListener extends EventListener
{

	/**
	 * This event is fired when the reply reaches the original AsynchronousReply of the caller. It indicates
	 * that information is available (eg a return value or exception)
	 */
	public void isAvailable(AsynchronousReplyEvent ev);

}
