/*
 * Forwarding target plus a count of packets sent; equality and hashing come from ForwardingTarget,
 * so the count plays no part in them.
 */
package com.velvalin.remotemonitoring;

import java.io.Serializable;

public class ForwardingStatus extends ForwardingTarget implements Serializable
{
	private static final long serialVersionUID = 1L;

  protected long numPacketsSent;

	public long getNumPacketsSent()
	{
		return numPacketsSent;
	}

	public void setNumPacketsSent(long numPacketsSent)
	{
		this.numPacketsSent = numPacketsSent;
	}
}
