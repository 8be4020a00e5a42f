/*
 * Collects a named status snapshot: the last server restart date, a packets-per-second figure, and
 * lists of per-target forwarding status and per-port receiving status, each list created on its
 * first add. The add methods only append new entries; an entry that already exists keeps its
 * earlier values.
 */
package com.velvalin.remotemonitoring;

import com.velvalin.denali.beanserver.beans.AbstractBean;

import java.io.Serializable;
import java.util.Date;

public class NotificationStatusBean extends AbstractBean implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String name;

	private Date lastServerRestartDate;

	private ForwardingStatusVector forwardingStatusList;

	private ReceivingStatusVector receivingStatusList;

	private long numPacketsPerSecond;

  public NotificationStatusBean()
  {}

	public NotificationStatusBean(String name)
	{
		this.name = name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}

	public void setLastServerRestartDate(Date d)
	{
		lastServerRestartDate = d;
	}

	public Date getLastServerRestartDate()
	{
		return lastServerRestartDate;
	}

	public void setNumPacketsPerSecond(long numPacketsPerSecond)
	{
		this.numPacketsPerSecond = numPacketsPerSecond;
	}

	public long getNumPacketsPerSecond()
	{
		return numPacketsPerSecond;
	}

	/**
	  *	Adds a forwarding status entry unless one for the host and port already exists.
	  */
	@SuppressWarnings("unchecked")
	public void addForwardingStatus(String targetHost, int targetPort, long numPacketsSent)
	{
		// An entry counts as existing when host and port match; secure flag and filter are not
		// looked at. The scan goes on past the first match, and a match leaves that entry's
		// numPacketsSent as it was.
		boolean added = false;

		if (null != forwardingStatusList)
		{
      // The raw vector type needs this cast to be iterated as ForwardingStatus.
      for (ForwardingStatus fs : (Iterable<ForwardingStatus>)forwardingStatusList)
			{
				if (null != fs && fs.getHost().equals(targetHost) && fs.getPort() == targetPort)
				{
					added = true;
				}
			}
		}
		else
		{
			forwardingStatusList = new ForwardingStatusVector();
		}

		if (!added)
		{
			ForwardingStatus fs = new ForwardingStatus();

			fs.setHost(targetHost);
			fs.setPort(targetPort);
			fs.setNumPacketsSent(numPacketsSent);
			forwardingStatusList.add(fs);
		}
	}

	@SuppressWarnings("unchecked")
	public void addReceivingStatus(int port, long numPacketsReceived, String message)
	{
		// Entries are keyed on port alone; when one exists, its packet count and message stay as
		// they were and the new values are dropped.
		boolean added = false;

		if (null != receivingStatusList)
		{
      for (ReceivingStatus rs : (Iterable<ReceivingStatus>)receivingStatusList)
			{
				if (null != rs && rs.getPort() == port)
				{
					added = true;
				}
			}
		}
		else
		{
			receivingStatusList = new ReceivingStatusVector();
		}

		if (!added)
		{
			ReceivingStatus rs = new ReceivingStatus();

			rs.setPort(port);
			rs.setNumPacketsReceived(numPacketsReceived);
			rs.setMessage(message);
			receivingStatusList.add(rs);
		}
	}

  public ForwardingStatusVector getForwardingStatusList() {
    return forwardingStatusList;
  }

  public void setForwardingStatusList(ForwardingStatusVector forwardingStatusList) {
    this.forwardingStatusList = forwardingStatusList;
  }

  public ReceivingStatusVector getReceivingStatusList() {
    return receivingStatusList;
  }

  public void setReceivingStatusList(ReceivingStatusVector receivingStatusList) {
    this.receivingStatusList = receivingStatusList;
  }
}
