/*
 * Serializable bean recording, for one receiving port, how many packets arrived and a status
 * message; NotificationStatusBean keeps at most one per port.
 */
package com.velvalin.remotemonitoring;

import com.velvalin.denali.beanserver.beans.AbstractBean;

import java.io.Serializable;

public class ReceivingStatus extends AbstractBean implements Serializable
{
	private static final long serialVersionUID = 1L;

  protected int port;

  protected long numPacketsReceived;

	/**
	 * Free-form text set by the caller.
	 */
	protected String message;

	public long getNumPacketsReceived()
	{
		return numPacketsReceived;
	}

	public void setNumPacketsReceived(long numPacketsReceived)
	{
		this.numPacketsReceived = numPacketsReceived;
	}

	public int getPort()
	{
		return port;
	}

	public void setPort(int p)
	{
		port = p;
	}

	public String getMessage()
	{
		return message;
	}

	public void setMessage(String s)
	{
		message = s;
	}
}
