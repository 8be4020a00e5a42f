package com.velvalin.denali.beanserver.agent;

import com.velvalin.core.util.SystemUtilities;
import com.velvalin.denali.agents.AgentHostID;
import com.velvalin.message.Resource;

import java.io.Serializable;
import java.net.UnknownHostException;
import java.util.Locale;

/**
 * Contains user specific data for a <code>BeanServer</code>.  This data is available via
 * an instance of the <code>BeanServerSession</code> interface.  This data is also visible to
 * subscribers of the <code>BeanSetListener</code> interface via the <code>BeanSetEvent</code>.
 *
 *
 * @see BeanServerSession
 * @see BeanSetListener
 * @see BeanSetEvent
 */
public class BeanServerUserData implements Serializable
{
  private final static long serialVersionUID = 1l;
  /**
   * Static fields initialize in textual order, and anonymousUser below reads i18nMsgs, so this
   * declaration must stay above it.
   */
  static Resource i18nMsgs = Resource.getBundle("com.velvalin.denali.beanserver.agent.Messages");
  /**
   * While this object is being built, anonymousUser is still null, so the "serverId" string must
   * be non-null or getAnonymousUsername would throw NullPointerException. The field is not final:
   * reassigning it changes the name that later null application names resolve to.
   */
  public static BeanServerUserData anonymousUser = new BeanServerUserData(i18nMsgs.getString("serverId"));
  private final String applicationUserName;
  private final String systemUserName;
  private final String ipAddress;
  private final AgentHostID agentHostID;
  /**
   * The only mutable field; it takes no part in equals, hashCode or toString.
   */
  private Locale locale;

   public Locale getLocale()
   {
     return locale;
   }

   public void setLocale(Locale locale)
   {
     this.locale = locale;
   }

  /**
   * Get generic anonymous username.
   *
   * @return anonymous username
   */
  public final static String getAnonymousUsername()
  {
    return anonymousUser.getApplicationUserName();
  }

  private static String getLocalIpAddress()
  {
    try
    {
      return SystemUtilities.getLocalHost()
      .getHostAddress();
    }
    catch (UnknownHostException ex)
    {
      // Kept as the IP address when the local host cannot be resolved.
      return "???";
    }
  }

  /**
   * Constructor.  Uses the current <code>user.name</code> from the <code>System</code> for the system user name
   * and the IP address of the local host.
   * 
   * @param applicationUserName The application user name; null means use anonymous username; this is often times the same as the system user name
   * @see #getAnonymousUsername() 
   */
  public BeanServerUserData(final String applicationUserName)
  {
    this(applicationUserName, System.getProperty("user.name"), getLocalIpAddress(), AgentHostID.agentHostID);
  }

  /**
   * This convenience constructor uses the current <code>user.name</code> from the <code>System</code>
   * for the system user name.  See
   * {@link #BeanServerUserData(String applicationUserName, String systemUserName, String ipAddress, AgentHostID agentHostID)}
   * for the entire constructor.
   * 
   * @param applicationUserName The application user name
   * @param ipAddress The Internet protocol address (as a dotted host name)
   */
  public BeanServerUserData(final String applicationUserName, final String ipAddress)
  {
    this(applicationUserName, System.getProperty("user.name"), ipAddress, AgentHostID.agentHostID);
  }

  /**
   * Constructor.
   * 
   * @param applicationUserName The application user name; null means use anonymous username; this is often times the same as the system user name
   * @param systemUserName The system user name; must not be null
   * @param ipAddress The Internet protocol address (as a dotted host name)
   * @param agentHostID An identifier for the host of this user
   * @see #getAnonymousUsername()
   */
  public BeanServerUserData(final String applicationUserName, final String systemUserName, final String ipAddress, final AgentHostID agentHostID)
  {
    if (systemUserName == null)
    {
      throw new IllegalArgumentException("systemUserName may not be null");
    }
    if (agentHostID == null)
    {
      throw new IllegalArgumentException("agentHostID may not be null");
    }
    // After this, applicationUserName is null only if the anonymous name is null.
    this.applicationUserName = applicationUserName != null ? applicationUserName : getAnonymousUsername();
    this.systemUserName = systemUserName;
    // ipAddress is not validated and may be null.
    this.ipAddress = ipAddress;
    this.agentHostID = agentHostID;
  }

  /**
   * Returns the application user name
   * 
   * @return The application user name
   */
  public String getApplicationUserName()
  {
    return applicationUserName;
  }

  /**
   * Returns the system user name
   * 
   * @return The system user name; never null
   */
  public String getSystemUserName()
  {
    return systemUserName;
  }

  /**
   * Returns the Internet protocol address associated with this BeanServerUserData
   * 
   * @return The Internet protocol address associated with this BeanServerUserData
   */
  public String getIpAddress()
  {
    return ipAddress;
  }

  /**
   * Returns the AgentHostID associated with this BeanServerUserData
   * 
   * @return The AgentHostID associated with this BeanServerUserData 
   */
  public AgentHostID getAgentHostID()
  {
    return agentHostID;
  }

  @Override
  public String toString()
  {
    return "<BeanServerUserData appUser=" + applicationUserName
           + " sysUser=" + systemUserName
           + " ipAddress=" + ipAddress
           + " hostID=" + agentHostID
           + ">";
  }

  @Override
  public int hashCode()
  {
    // Uses the same fields as equals. ipAddress and locale are left out, so users differing only
    // in those compare equal.
    return ((applicationUserName != null) ? applicationUserName.hashCode() : 0)
           ^ systemUserName.hashCode()
           ^ agentHostID.hashCode();
  }

  /**
   * Object is equal if it is an instance of <code>BeanServerUserData</code> that has equal values of application username,
   * system username, and agent host ID.
   */
  @Override
  public boolean equals(final Object obj)
  {
    if (obj == this)
    {
      return true;
    }

    if (!(obj instanceof BeanServerUserData))
    {
      return false;
    }

    BeanServerUserData o = (BeanServerUserData) obj;

    return ((applicationUserName == null)
            ? o.applicationUserName == null
            : applicationUserName.equals(o.applicationUserName))
           && systemUserName.equals(o.systemUserName)
           && agentHostID.equals(o.agentHostID);
  }
}
