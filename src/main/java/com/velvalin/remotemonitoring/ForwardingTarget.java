/*
 * Bean describing one forwarding destination: host, port, a secure flag, optional action ids and
 * an optional filter string. Equality and hashing cover all five properties, so targets compare by
 * value and can be kept in hash-based collections.
 */
package com.velvalin.remotemonitoring;

import com.velvalin.denali.beanserver.beans.AbstractBean;

import java.util.Arrays;

public class ForwardingTarget extends AbstractBean
{
	protected String host;

	protected int port;

	protected boolean secure;

  protected String[] actionIds;

  protected String filter;

	public String getHost()
	{
		return host;
	}

	public void setHost(String host)
	{
		this.host = host;
	}

	public int getPort()
	{
		return port;
	}

	public void setPort(int port)
	{
		this.port = port;
	}

	public boolean isSecure()
	{
		return secure;
	}

	public void setSecure(boolean secure)
	{
		this.secure = secure;
	}

  public String[] getActionIds()
  {
    return actionIds;
  }

  public void setActionIds(String[] actionIds)
  {
    this.actionIds = actionIds;
  }

  public String getFilter()
  {
    return filter;
  }

  public void setFilter(String filter)
  {
    this.filter = filter;
  }

  /**
   * Combines the hashes of the set fields by XOR, so the order of actionIds does not change the
   * result; this stays consistent with equals, since equal arrays give equal hashes. Skipping port
   * 0 changes nothing, as XOR with zero leaves the hash as it was.
   */
  public int hashCode()
  {
    int hash = 0;
    if (null != host)
      hash ^= host.hashCode();
    if (0 != port)
      hash ^= (new Integer(port)).hashCode();
    // These are the same constants Boolean.hashCode uses for true and false.
    hash ^= (secure ? 1231 : 1237);
    if (null != actionIds)
    {
      for (String actionId : actionIds)
      {
        if (null != actionId)
          hash ^= actionId.hashCode();
      }
    }
    if (null != filter)
      hash ^= filter.hashCode();
    return hash;
  }

  /**
   * Equal only when host and filter are both null or equal, port and secure match, and actionIds
   * hold equal elements in the same order, with two null arrays counting as equal.
   */
  public boolean equals(Object obj)
  {
    if (obj instanceof ForwardingTarget)
    {
      ForwardingTarget z = (ForwardingTarget)obj;
      if (null == host)
      {
        if (null != z.host)
          return false;
      }
      else if (!host.equals(z.host))
        return false;
      if (port != z.port)
        return false;
      if (secure != z.secure)
        return false;
      if (!Arrays.equals(actionIds, z.actionIds))
        return false;
      if (null == filter)
      {
        if (null != z.filter)
          return false;
      }
      else if (!filter.equals(z.filter))
        return false;
      return true;
    }
    return false;
  }
}
