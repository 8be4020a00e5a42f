/*
 * Holds the settings for one named notification configuration: expiration limits, forwarding
 * targets, a storage filter name, device-limiting flags, plain and secure receiving ports, and an
 * archive directory and depth. Forwarding targets live in a vector created on first add; they are
 * added with a duplicate check and removed by host and port, optionally narrowed by filter.
 * Receiving ports sit in two int arrays that the add and remove methods rebuild as new arrays
 * rather than edit, and the getters return those arrays themselves.
 */
package com.velvalin.remotemonitoring;

import com.velvalin.core.util.CollectionIterator;
import com.velvalin.core.util.StringUtils;
import com.velvalin.denali.beanserver.beans.AbstractBean;

import java.util.Iterator;

public class NotificationConfigBean extends AbstractBean
{
	private static final long serialVersionUID = 5044929745883757867L;

	/**
	 * Unit codes for expirationAgeUnit; with the defaults below the age is 7 DAYS.
	 */
	public final static int SECONDS = 1;
	public final static int MINUTES = 2;
	public final static int HOURS = 3;
	public final static int DAYS = 4;
	public final static int WEEKS = 5;
	public final static int MONTHS = 6;

	private long expirationAge = 7L;
	private int expirationAgeUnit = DAYS;
	private int expirationSize = 1000000;

	private String name;

	private ForwardingTargetVector<ForwardingTarget> forwardingList;

	private String storageFilterName;

	private boolean limitToAuthenticatedDevices;

  private int[] receivingPorts;

  private int[] receivingSecurePorts;

  private String archiveDirectory;

  private int archiveDepth;

  private boolean limitToDiscoveredDevices;

  public NotificationConfigBean()
  {}

	public NotificationConfigBean(String name)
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

	public void setExpirationAge(long expirationAge)
	{
		this.expirationAge = expirationAge;
	}

	public long getExpirationAge()
	{
		return expirationAge;
	}

	public void setExpirationAgeUnit(int expirationAgeUnit)
	{
		this.expirationAgeUnit = expirationAgeUnit;
	}

	public int getExpirationAgeUnit()
	{
		return expirationAgeUnit;
	}

	public void setExpirationSize(int expirationSize)
	{
		this.expirationSize = expirationSize;
	}

	public int getExpirationSize()
	{
		return expirationSize;
	}

	@SuppressWarnings("unchecked")
	public Iterator<ForwardingTarget> listForwardingTargets()
	{
		if (null == forwardingList)
		{
			return CollectionIterator.EMPTY_ITERATOR;
		}

		return forwardingList.iterator();
	}

	/**
	 * Removes every target with this host and port, whatever its secure flag and filter; the
	 * iterator's remove lets the list shrink during the scan. Null entries are skipped.
	 */
	public void removeForwardingTarget(String host, int port)
	{
    if (null == forwardingList)
      return;

    Iterator i = forwardingList.iterator();

    while (i.hasNext())
    {
      ForwardingTarget ft = (ForwardingTarget)i.next();

      if (null != ft && ft.getHost().equals(host) && ft.getPort() == port)
        i.remove();
    }
	}

  /**
   * Same as the four-argument form with no filter.
   */
  public void addForwardingTarget(String targetHost, int targetPort, boolean secure)
  {
    addForwardingTarget(targetHost, targetPort, secure, null);
  }

	/**
	  *	Adds a NotificationMessage forwarding destination.
	  */
	public void addForwardingTarget(String targetHost, int targetPort, boolean secure, String filter)
	{
		// A target counts as already present only when host, port, secure flag and filter all
		// match, so one host and port can appear once per secure and filter combination. Example:
		// adding (h, 162, false, null) twice leaves one entry, while (h, 162, true, null) adds a
		// second.
		boolean added = false;

		if (null != forwardingList)
		{
      for (ForwardingTarget t : forwardingList)
			{
				if (null != t && t.getHost().equals(targetHost) && t.getPort() == targetPort &&
            t.isSecure() == secure && StringUtils.equals(t.getFilter(), filter))
				{
					added = true;
					break;
				}
			}
		}
		else
		{
			forwardingList = new ForwardingTargetVector<ForwardingTarget>();
		}

		if (!added)
		{
			ForwardingTarget t = new ForwardingTarget();

			t.setHost(targetHost);
			t.setPort(targetPort);
			t.setSecure(secure);
      t.setFilter(filter);
			forwardingList.add(t);
		}
	}

  /**
   * Here the filter must also match, with two nulls counting as equal through compare, but the
   * secure flag is ignored, so secure and plain entries with the same host, port and filter are
   * both removed.
   */
  public void removeForwardingTarget(String targetHost, int targetPort, String filter)
	{
		if (null == forwardingList)
      return;

    Iterator i = forwardingList.iterator();

    while (i.hasNext())
    {
      ForwardingTarget t = (ForwardingTarget)i.next();

      if (null != t && t.getHost().equals(targetHost) && t.getPort() == targetPort &&
          compare(t.getFilter(), filter))
        i.remove();
    }
	}

  /**
   * Two nulls are equal, and a null never equals a non-null string.
   */
  private boolean compare(String s1, String s2)
  {
    if (null == s1)
    {
      if (null == s2)
        return true;

      return false;
    }

    return s1.equals(s2);
  }

  /**
   * Matches on host, port, secure flag and filter only; unlike ForwardingTarget.equals, actionIds
   * are not compared, so a target that differs only in its actions is still reported as contained.
   */
  public boolean containsForwardingTarget(ForwardingTarget t)
  {
    if (null == forwardingList)
      return false;

    boolean found = false;

    for (int i = 0; i < forwardingList.size(); ++i)
    {
      ForwardingTarget ft = forwardingList.get(i);

      if (compare(ft.getHost(), t.getHost()) && ft.getPort() == t.getPort() &&
          ft.isSecure() == t.isSecure() && compare(ft.getFilter(), t.getFilter()))
      {
        found = true;
        break;
      }
    }
    return found;
  }

	public String getStorageFilterName()
	{
		return storageFilterName;
	}

	public void setStorageFilterName(String storageFilterName)
	{
		this.storageFilterName = storageFilterName;
	}

	public boolean getLimitToDiscoveredDevices()
	{
		return limitToDiscoveredDevices;
	}

	public void setLimitToDiscoveredDevices(boolean limitToDiscoveredDevices)
	{
		this.limitToDiscoveredDevices = limitToDiscoveredDevices;
	}

	public boolean getLimitToAuthenticatedDevices()
	{
		return limitToAuthenticatedDevices;
	}

	public void setLimitToAuthenticatedDevices(boolean limitToAuthenticatedDevices)
	{
		this.limitToAuthenticatedDevices = limitToAuthenticatedDevices;
	}

  /**
   * Returns a new array one longer with port at the end; a null input yields a one-element array.
   * Duplicates are kept, e.g. [514] plus 514 gives [514, 514].
   */
  private int[] addPort(int[] ports, int port)
  {
    int[] newPorts;

    if (null == ports)
      newPorts = new int[1];
    else
    {
      newPorts = new int[ports.length + 1];

      System.arraycopy(ports, 0, newPorts, 0, ports.length);
    }

    newPorts[newPorts.length - 1] = port;

    return newPorts;
  }

  /**
   * The secure flag picks which of the two arrays receives the port.
   */
  public void addReceivingPort(int port, boolean secure)
  {
    if (secure)
      receivingSecurePorts = addPort(receivingSecurePorts, port);
    else
      receivingPorts = addPort(receivingPorts, port);
  }

  /**
   * Removes only the first occurrence, returning a new array; the same array comes back when port
   * is absent, and null rather than an empty array when the sole port is removed. Example: [514,
   * 162, 514] minus 514 finds i = 0, skips the first copy and copies ports[1..2], giving [162,
   * 514].
   */
  private int[] removePort(int[] ports, int port)
  {
    if (null == ports)
      return null;
    else if (1 == ports.length && ports[0] == port)
      return null;

    // ports are appended unsorted by addPort, so search linearly
    int i = -1;

    for (int j = 0; j < ports.length; ++j)
    {
      if (ports[j] == port)
      {
        i = j;
        break;
      }
    }

    if (i < 0)
      return ports;

    int[] newPorts = new int[ports.length - 1];

    if (i > 0)
      System.arraycopy(ports, 0, newPorts, 0, i);
    if (i < newPorts.length)
      System.arraycopy(ports, i + 1, newPorts, i, newPorts.length - i);

    return newPorts;
  }

  /**
   * No secure flag is given, so the port is removed from both the secure and plain arrays.
   */
  public void removeListeningPort(int port)
  {
    receivingSecurePorts = removePort(receivingSecurePorts, port);
    receivingPorts = removePort(receivingPorts, port);
  }

  public int[] getReceivingPorts()
	{
		return receivingPorts;
	}

	public int[] getReceivingSecurePorts()
	{
		return receivingSecurePorts;
	}

  /**
   * Plain ports come first, then secure ones, in a new array only when both are non-empty. If just
   * one holds ports, that field's own array is returned, not a copy; if neither does, null.
   * Example: plain [514] and secure [6514] give [514, 6514].
   */
  public int[] getAllReceivingPorts()
  {
    int l1 = (null == receivingPorts ? 0 : receivingPorts.length);
    int l2 = (null == receivingSecurePorts ? 0 : receivingSecurePorts.length);

    if (l1 > 0 && l2 > 0)
    {
      int[] a = new int[l1 + l2];

      System.arraycopy(receivingPorts, 0, a, 0, l1);
      System.arraycopy(receivingSecurePorts, 0, a, l1, l2);
      return a;
    }

    if (0 == l1 && 0 == l2)
      return null;
    return (0 == l1 ? receivingSecurePorts : receivingPorts);
  }

  public String getArchiveDirectory() {
    return archiveDirectory;
  }

  public void setArchiveDirectory(String archiveDirectory) {
    this.archiveDirectory = archiveDirectory;
  }

  public int getArchiveDepth() {
    return archiveDepth;
  }

  public void setArchiveDepth(int archiveDepth) {
    this.archiveDepth = archiveDepth;
  }

  public ForwardingTargetVector getForwardingList() {
    return forwardingList;
  }

  public void setForwardingList(ForwardingTargetVector forwardingList) {
    this.forwardingList = forwardingList;
  }

  public void setReceivingPorts(int[] receivingPorts) {
    this.receivingPorts = receivingPorts;
  }

  public void setReceivingSecurePorts(int[] receivingSecurePorts) {
    this.receivingSecurePorts = receivingSecurePorts;
  }
}
