package com.velvalin.denali.beanserver.agent;

import com.velvalin.core.util.StringUtils;

import java.util.EventObject;

/**
 * <code>BeanSetEvent</code> is the <code>Event</code> class passed to the <code>BeanSetListener</code> methods
 * responding to events going on within a bean set.
 * 
 * @see BeanServerSession#addSubscription(BeanSetSubscription)
 */
public class BeanSetEvent extends EventObject
{
  /**
   * Changing this value makes events sent by peers that use the old value fail to deserialize.
   */
  final static long serialVersionUID = 3L;

  /**
   * @see #BeanSetEvent(int, BeanPath, BeanServerUserData) 
   */
  public final static int SUBSCRIPTION_ACCEPTED = 0;

  /**
   * @see #BeanSetEvent(int, BeanPath, String, Object, boolean, BeanServerUserData) 
   */
  public final static int BEAN_ADDED = 1;

  /**
   * @see #BeanSetEvent(int, BeanPath, String, Object,  Object, boolean, BeanServerUserData) 
   */
  public final static int BEAN_REMOVED = 2;

  /**
   * @see #BeanSetEvent(int, BeanPath, String, Object,  Object, boolean, BeanServerUserData) 
   */
  public final static int BEAN_UPDATED = 3;

  /**
   * @see #BeanSetEvent(int, BeanPath, BeanServerUserData) 
   */
  public final static int BEAN_RELOAD_COMPLETED = 4;

  /**
   * @see #BeanSetEvent(int, BeanPath, BeanServerUserData) 
   */
  public final static int BEAN_SET_DELETED = 5;

  /**
   * Not checked against the type constants.
   */
  private final int type;
  private final BeanPath beanSetPath;
  /**
   * These arrays are stored and returned as given, so callers share them with the event and any
   * changes show through.
   */
  private final String[] beanNames;
  private final Object[] beans;
  private final Object[] oldBeans;
  private final boolean[] readOnly;
  private final BeanPath[] childBeanSetPaths;
  private final BeanServerUserData userData;
  /**
   * Taken from the clock of the JVM that creates the event, in milliseconds since the epoch, not
   * at delivery.
   */
  private final long timeStamp;
  private final String resourceBundleName;

  /**
   * Selects the validation the private constructor runs. NO_CHECK runs none. BEANS requires
   * non-null arrays but checks neither elements nor lengths. BEAN_VALUES requires a non-null first
   * name and first bean.
   */
  private enum Check
  {
    NO_CHECK, BEANS, BEAN_VALUES
  }

  private BeanSetEvent(final int type,
                       final BeanPath beanSetPath,
                       final String[] beanNames,
                       final Object[] beans,
                       final Object[] oldBeans,
                       final boolean[] readOnly,
                       final BeanPath[] childrenBeanSetPaths,
                       final BeanServerUserData userData,
                       final String resourceBundleName,
                       final Check check)
  {
    // EventObject rejects a null source with IllegalArgumentException, so a null path already
    // fails in this call with that exception's message.
    super(beanSetPath);

    if (beanSetPath == null)
    {
      throw new IllegalArgumentException("beanSetPath may not be null");
    }

    if (userData == null)
    {
      throw new IllegalArgumentException("userData may not be null");
    }

    // NO_CHECK has no case here and skips all checks.
    switch (check)
    {
      case BEANS:
        if (beanNames == null)
        {
          throw new IllegalArgumentException("beanNames may not be null");
        }
        if (beans == null)
        {
          throw new IllegalArgumentException("beans may not be null");
        }
        break;

      case BEAN_VALUES:
        // Only the single-bean constructors pass BEAN_VALUES, and they always build one-element
        // arrays, so index 0 exists.
        if (beanNames[0] == null)
        {
          throw new IllegalArgumentException("beanName may not be null");
        }
        if (beans[0] == null)
        {
          throw new IllegalArgumentException("bean may not be null");
        }
        break;
    }

    this.type = type;
    this.beanSetPath = beanSetPath;
    this.beanNames = beanNames;
    this.beans = beans;
    this.oldBeans = oldBeans;
    this.readOnly = readOnly;
    this.childBeanSetPaths = childrenBeanSetPaths;
    this.userData = userData;
    this.timeStamp = System.currentTimeMillis();
    this.resourceBundleName = resourceBundleName;
  }

  /**
   * Event originating in a named bean set BeanServer.  At this time, these types include <code>SUBSCRIPTION_ACCEPTED</code> and
   * <code>BEAN_RELOAD_COMPLETED</code> and
   * <code>BEAN_SET_DELETED</code>.
   * 
   * @param type The type of event
   * @param beanSetPath The <code>BeanPath</code> originating the event
   * @param userData The user data for the event
   * 
   * @see #SUBSCRIPTION_ACCEPTED
   * @see #BEAN_RELOAD_COMPLETED
   * @see #BEAN_SET_DELETED
   */
  public BeanSetEvent(final int type,
                      final BeanPath beanSetPath,
                      final BeanServerUserData userData)
  {
    // All arrays stay null. On these events getBeanName, getBean and isReadOnly throw
    // NullPointerException, and getOldBean returns null.
    this(type, beanSetPath, null, null, null, null, null, userData, null, Check.NO_CHECK);
  }

  /**
   * Event originating in a named bean set BeanServer.  At this time, these types include <code>BEAN_ADDED</code>.
   * 
   * @param type The type of event
   * @param beanSetPath The <code>BeanPath</code> originating the event
   * @param beanName The name of the bean associated with this event
   * @param bean The bean associated with this event
   * @param readOnly true if the bean associated with this event is read-only
   * @param userData The user data for the event
   * 
   * @see #BEAN_ADDED
   */
  public BeanSetEvent(final int type,
                      final BeanPath beanSetPath,
                      final String beanName,
                      final Object bean,
                      final boolean readOnly,
                      final BeanServerUserData userData)
  {
    // oldBeans stays null, so getOldBean returns null for these events.
    this(type, beanSetPath, new String[]{beanName}, new Object[]{bean}, null, new boolean[]{readOnly}, null, userData, null, Check.BEAN_VALUES);
  }

  /**
   * Event originating in a named bean set BeanServer.  At this time, these types include <code>BEAN_REMOVED</code> and
   * <code>BEAN_UPDATED</code>.
   * 
   * @param type The type of event
   * @param beanSetPath The <code>BeanPath</code> originating the event
   * @param beanName The name of the bean associated with this event
   * @param bean The bean associated with this event
   * @param oldBean The old bean associated with this event
   * @param readOnly true if the bean associated with this event is read-only
   * @param userData The user data for the event
   * 
   * @see #BEAN_REMOVED
   * @see #BEAN_UPDATED
   */
  public BeanSetEvent(final int type,
                      final BeanPath beanSetPath,
                      final String beanName,
                      final Object bean,
                      final Object oldBean,
                      final boolean readOnly,
                      final BeanServerUserData userData)
  {
    // oldBean is not checked and may be null.
    this(type, beanSetPath, new String[]{beanName}, new Object[]{bean}, new Object[]{oldBean}, new boolean[]{readOnly}, null, userData, null, Check.BEAN_VALUES);
  }

  /**
   * Event originating in a folder BeanServer.  At this time, the type is <code>SUBSCRIPTION_ACCEPTED</code>.  The names and beans are those contained within
   * the folder.
   * 
   * @param type The type of event, at this time, <code>SUBSCRIPTION_ACCEPTED</code>
   * @param beanSetPath The <code>BeanPath</code> of the folder that generated the event
   * @param beanNames The names of beans within the folder (aka names of the named bean sets contained within the folder)
   * @param beans The array of beans in the folder, (aka the named bean sets contained within the folder)
   * @param readOnly An array of boolean values used for determining whether beans are read-only
   * @param childBeanSetPaths The <code>BeanPath</code>s of <b>all</b> the bean sets within this folder
   * @param resourceBundleName The name of the resource bundle for the event
   * @param userData The user data for the event
   * 
   * @see #SUBSCRIPTION_ACCEPTED
   */
  public BeanSetEvent(final int type,
                      final BeanPath beanSetPath,
                      final String[] beanNames,
                      final Object[] beans,
                      final boolean[] readOnly,
                      final BeanPath[] childBeanSetPaths,
                      final String resourceBundleName,
                      final BeanServerUserData userData)
  {
    // The arrays must be non-null but need not match in length. getBeanName, getBean and
    // isReadOnly report only the first entry and throw ArrayIndexOutOfBoundsException on empty
    // arrays. This is the only constructor that sets childBeanSetPaths and resourceBundleName.
    this(type, beanSetPath, beanNames, beans, null, readOnly, childBeanSetPaths, userData, resourceBundleName, Check.BEANS);
  }

  /**
   * Returns type for this event.
   * 
   * @return The type for this event
   */
  public int getType()
  {
    return type;
  }

  /**
   * Returns the <code>BeanPath</code> for this event
   * 
   * @return The <code>BeanPath</code> for this event
   */
  public BeanPath getBeanSetPath()
  {
    return beanSetPath;
  }

  /**
   * Returns the bean name, if one exists, for the event
   * 
   * @return The bean name, if one exists, for the event
   */
  public String getBeanName()
  {
    return beanNames[0];
  }

  /**
   * Returns the bean, if one exists, for the event
   * 
   * @return The bean, if one exists, for the event
   */
  public Object getBean()
  {
    return beans[0];
  }

  /**
   * Returns true if the bean marked as read only
   * 
   * @return true if the bean marked as read only
   */
  public boolean isReadOnly()
  {
    return readOnly[0];
  }

  /**
   * Returns an array of beans referenced by this event.
   * 
   * @return An array of beans referenced by this event
   */
  public Object[] getBeans()
  {
    return beans;
  }

  /**
   * Returns an array of old beans referenced by this event.
   * 
   * @return An array of old beans referenced by this event
   */
  public Object[] getOldBeans()
  {
    return oldBeans;
  }

  /**
   * Returns the old bean, if one exists, for the event
   * 
   * @return The old bean, if one exists, for the event
   */
  public Object getOldBean()
  {
    // The null guard is needed because only the constructor taking an old bean sets oldBeans.
    return (oldBeans != null) ? oldBeans[0] : null;
  }

  /**
   * Returns an array of names of beans referenced by this event.
   * 
   * @return An array of names of beans referenced by this event
   */
  public String[] getBeanNames()
  {
    return beanNames;
  }

  /**
   * Returns an array of boolean values that are true for every read-only
   * reference for this event.
   * 
   * @return An array of boolean values that are true for every read-only
   * reference
   */
  public boolean[] getReadOnly()
  {
    return readOnly;
  }

  /**
   * Returns a list of <code>BeanPath</code>s of all the children of the folder
   * affected by this event, or null if the event is for a named BeanServer.
   * 
   * @return A list of <code>BeanPath</code>s of all the children of the folder
   * affected by this event; null if the event is for a named BeanServer
   */
  public BeanPath[] getChildBeanSetPaths()
  {
    // Null unless the event came from the folder constructor.
    return childBeanSetPaths;
  }

  /**
   * Returns the user data that applies to the event.
   * 
   * @return The user data that applies to the event
   */
  public BeanServerUserData getUserData()
  {
    return userData;
  }

  public String getResourceBundleName()
  {
    return resourceBundleName;
  }

  @Override
  public String toString()
  {
    StringBuffer b = new StringBuffer();
    b.append("<BeanSetEvent path=").append(beanSetPath).append(" type=");

    // Unknown type codes add nothing after "type=".
    switch (type)
    {
      case SUBSCRIPTION_ACCEPTED:
        b.append("SUBSCRIPTION_ACCEPTED")
        .append(" beanNames=[")
        .append(StringUtils.toString(beanNames))
        .append("] subrefs=[")
        .append(StringUtils.toString(childBeanSetPaths,
                                       Integer.MAX_VALUE))
        .append("]");
        break;
      case BEAN_ADDED:
        b.append("BEAN_ADDED")
        .append(" beanName=")
        .append(getBeanName());
        break;
      case BEAN_REMOVED:
        b.append("BEAN_REMOVED")
        .append(" beanName=")
        .append(getBeanName());
        break;
      case BEAN_UPDATED:
        b.append("BEAN_UPDATED")
        .append(" beanName=")
        .append(getBeanName());
        break;
      case BEAN_RELOAD_COMPLETED:
        b.append("BEAN_RELOAD_COMPLETE");
        break;
      case BEAN_SET_DELETED:
        b.append("BEAN_SET_DELETED");
        break;
    }

    return b.append(">").toString();
  }

  /**
   * Milliseconds since the epoch, taken when the event was constructed.
   */
  public long getTimeStamp()
  {
    return timeStamp;
  }
}
