/*
 * Turns each BeanServerSession call into a call on the bean server agent, looked up again for
 * every call through ConnectionState with a 30 second limit. Most bean-set operations go through
 * request, which passes a method name and arguments to ConnectionState.makeRequest; the existence,
 * folder and subscription calls use the agent's own methods directly. RemoteException from either
 * path reaches the caller as BeanServerException, and the list and filter helpers are built on one
 * getBeanMap call.
 */
package com.velvalin.denali.beanserver.agent;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;

/**
 * The BeanServerSession of one user, created by class name in ConnectionState. Each call goes to
 * the bean server agent that ConnectionState finds in the local agent container; requests on a
 * bean set run there as the BeanSetImpl method of the same name (see
 * {@link ConnectionState#makeRequest}).
 */
public class DefaultBeanServerSession implements BeanServerSession
{
  /**
   * How long a call waits for a bean server agent, in milliseconds.
   */
  private static final long AGENT_WAIT_TIME = 30000;

  private final BeanServerUserData userData;

  public DefaultBeanServerSession(String applicationUserName)
  {
    this(new BeanServerUserData(applicationUserName));
  }

  public DefaultBeanServerSession(BeanServerUserData userData)
  {
    this.userData = userData;
  }

  public BeanServerUserData getUserData()
  {
    return userData;
  }

  /**
   * A missing agent after the full wait becomes a BeanServerException, so callers never see a null
   * agent.
   */
  private BeanServerAgent getAgent() throws BeanServerException
  {
    BeanServerAgent agent = ConnectionState.getConnectionState().waitForAgent(AGENT_WAIT_TIME);

    if (agent == null)
    {
      throw new BeanServerException("no bean server agent");
    }
    return agent;
  }

  /**
   * With no extra arguments the varargs array is empty, and primitives such as reloadBeans'
   * boolean arrive boxed; callers cast the returned Object to the type they expect.
   */
  private Object request(BeanPath beanSetPath, String methodName, Object... args)
      throws BeanServerException
  {
    try
    {
      // getAgent throws BeanServerException itself, so only a RemoteException from the call is
      // wrapped here.
      return ConnectionState.makeRequest(getAgent(), beanSetPath, userData, methodName, args);
    }
    catch (RemoteException ex)
    {
      throw new BeanServerException(ex);
    }
  }

  public BeanPath[] getChildBeanSetPaths(BeanPath parent) throws BeanServerException
  {
    return (BeanPath[]) request(parent, "getChildBeanSetPaths");
  }

  public void ensureFolderExists(BeanPath parent) throws BeanServerException
  {
    try
    {
      getAgent().ensureFolderExists(parent);
    }
    catch (RemoteException ex)
    {
      throw new BeanServerException(ex);
    }
  }

  public void ensureBeanSetExists(BeanPath beansetPath) throws BeanServerException
  {
    try
    {
      getAgent().ensureBeanSetExists(beansetPath);
    }
    catch (RemoteException ex)
    {
      throw new BeanServerException(ex);
    }
  }

  public boolean beanSetExists(BeanPath beansetPath) throws BeanServerException
  {
    try
    {
      return getAgent().beanSetExists(beansetPath);
    }
    catch (RemoteException ex)
    {
      throw new BeanServerException(ex);
    }
  }

  public void deleteBeanSet(BeanPath parent) throws BeanServerException
  {
    request(parent, "deleteBeanSet");
  }

  public void renameBeanSet(BeanPath oldBeanPath, BeanPath newBeanPath) throws BeanServerException
  {
    request(oldBeanPath, "renameBeanSet", newBeanPath);
  }

  public void addSubscription(BeanSetSubscription sub) throws BeanServerException
  {
    try
    {
      // The subscription registers itself with the agent, so what registration involves is up to
      // BeanSetSubscription.
      sub.addSubscription(getAgent());
    }
    catch (RemoteException ex)
    {
      throw new BeanServerException(ex);
    }
  }

  public void removeSubscription(BeanSetSubscription sub) throws BeanServerException
  {
    try
    {
      sub.removeSubscription(getAgent());
    }
    catch (RemoteException ex)
    {
      throw new BeanServerException(ex);
    }
  }

  public void reloadBeans(BeanPath beansetPath, boolean recursive) throws BeanServerException
  {
    request(beansetPath, "reloadBeans", recursive);
  }

  public void addBean(BeanPath p, String beanName, Object bean) throws BeanServerException
  {
    request(p, "addBean", beanName, bean);
  }

  public void removeBean(BeanPath p, String beanName) throws BeanServerException
  {
    request(p, "removeBean", beanName);
  }

  public void updateBean(BeanPath p, String beanName, Object bean) throws BeanServerException
  {
    // Passing the same name as old and new makes this an update in place with no rename.
    updateBean(p, beanName, beanName, bean);
  }

  public void updateBean(BeanPath p, String oldBeanName, String newBeanName, Object bean)
      throws BeanServerException
  {
    request(p, "updateBean", oldBeanName, newBeanName, bean);
  }

  public Object getBean(BeanPath p, String name) throws BeanServerException
  {
    return request(p, "getBean", name);
  }

  public Object[] getAllBeans(BeanPath p) throws BeanServerException
  {
    // Values come in the SortedMap's ascending key order, that is sorted by bean name.
    return getBeanMap(p).values().toArray();
  }

  public Object[] getBeans(BeanPath p, Class filter) throws BeanServerException
  {
    List beans = new ArrayList();

    // Filtering happens locally after fetching the whole map; isInstance is false for null, so
    // null beans are never returned.
    for (Object bean : getAllBeans(p))
    {
      if (filter.isInstance(bean))
      {
        beans.add(bean);
      }
    }
    return beans.toArray();
  }

  public String[] getAllBeanNames(BeanPath p) throws BeanServerException
  {
    // The names come from the same map, so they share its key order.
    return (String[]) getBeanMap(p).keySet().toArray(new String[0]);
  }

  public SortedMap getBeanMap(BeanPath p) throws BeanServerException
  {
    return (SortedMap) request(p, "getBeanMap");
  }

  public boolean isReadOnly(BeanPath beanSetPath, String beanName) throws BeanServerException
  {
    // The remote result is cast to Boolean and unboxed, so any other result type fails with
    // ClassCastException.
    return ((Boolean) request(beanSetPath, "isReadOnly", beanName)).booleanValue();
  }
}
