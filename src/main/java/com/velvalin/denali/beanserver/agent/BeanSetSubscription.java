package com.velvalin.denali.beanserver.agent;

import com.velvalin.core.logging.CoreLogger;
import com.velvalin.denali.agents.Agent;
import com.velvalin.denali.agents.AgentBootstrap;
import com.velvalin.denali.agents.NoReply;

import java.io.Serializable;
import java.rmi.RemoteException;

/**
 * Holds a listener together with the path and options it subscribes with. It is also a
 * BeanSetListener itself and forwards every event to the stored listener.
 */
public class BeanSetSubscription implements BeanSetListener, Serializable {
  
  static final long serialVersionUID = 1;
  
  private static final CoreLogger log = CoreLogger.getLog(BeanSetSubscription.class);
  
  private final BeanPath beanSetPath;
  private final BeanSetListener listener;
  private final boolean recursive;
  private final boolean wantsInitialValues;
  
  private final BeanServerUserData userData;

  {
    userData = ConnectionState.getDefaultUserData(); 
  }

  /**
   * Constructor for a subscription which is not recursive and wants initial values.
   * @param beanSetPath The path of the bean set.
   * @param listener The listener which you want to update with changes. If this is neither an 
   * Agent nor a NoAgent then an agent is automatically wrapped around it. 
   */
  public BeanSetSubscription(BeanPath beanSetPath, BeanSetListener listener) {
    this(beanSetPath, listener, false, true);
  }

  /**
   * Constructor for a subscription which wants initial values.
   * @param beanSetPath The path of the bean set.
   * @param listener The listener which you want to update with changes. If this is neither an 
   * Agent nor a NoAgent then an agent is automatically wrapped around it. 
   * @param recursive Whether this subscription is recursive.
   */
  public BeanSetSubscription(BeanPath beanSetPath, BeanSetListener listener, boolean recursive) {
    this(beanSetPath, listener, recursive, true);
  }

  /**
   * Constructor which is fully configurable.
   * @param beanSetPath The path of the bean set.
   * @param listener The listener which you want to update with changes. If this is neither an 
   * Agent nor a NoAgent then an agent is automatically wrapped around it. 
   * @param recursive Whether this subscription is recursive.
   * @param wantsInitialValues Whether this subscription wants initial values.
   */
  public BeanSetSubscription(BeanPath beanSetPath, BeanSetListener listener, boolean recursive,
      boolean wantsInitialValues) {
    // Both checks run before any field is set, so a rejected call never creates an agent.
    if (beanSetPath == null) {
      throw new IllegalArgumentException("beanSetPath may not be null");
    }
    if (listener == null) {
      throw new IllegalArgumentException("listener may not be null");
    }
    this.beanSetPath = beanSetPath;
    // Agent and NoAgent listeners are kept as given. Anything else is wrapped in a new agent from
    // the local container, so the stored listener may differ from the one passed in.
    if (listener instanceof Agent || listener instanceof NoAgent) {
      this.listener = listener;
    }
    else {
      this.listener = 
        (BeanSetListener) AgentBootstrap.getLocalAgentContainer()
        .newAgent(BeanSetListener.class, listener);
    }
    this.recursive = recursive;
    this.wantsInitialValues = wantsInitialValues;
  }

  /**
   * Gets the full path to the bean set that this subscription listens for
   * @return The path of the bean set.
   */
  public BeanPath getBeanSetPath() {
    return beanSetPath;
  }

  /**
   * Gets the listener which will receive events.
   * @return the listener 
   */
  public BeanSetListener getBeanSetListener() {
    return listener;
  }

  /**
   * @return If this subscription is recursive
   */
  public boolean isRecursive() {
    return recursive;
  }

  /**
   * @return If this subscription wants initial values
   */
  public boolean wantsInitialValues() {
    return wantsInitialValues;
  }

  /**
   * Gets the user data this subscription was created with.
   * @return The user data of this subscription.
   */
  public BeanServerUserData getUserData() {
    return userData;
  }
  
  /**
   * Returns true if this object wants to deal with changes to the subset with this path.
   * Every subset is accepted by default.
   * @param subsetPath The path of the subset of interest.
   */
  public boolean acceptSubset(BeanPath subsetPath) {
    // Subclasses may override this to filter subsets; this version never rejects one.
    return true;
  }

  
  @Override
  public int hashCode() {
    // Uses only the path and user data, which equals also compares, so equal subscriptions always
    // share a hash code. The user data must be non-null here and in equals.
    return beanSetPath.hashCode() ^ userData.hashCode();
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof BeanSetSubscription)) {
      return false;
    }
    BeanSetSubscription sub = (BeanSetSubscription) obj;
    // Compares the stored listener. For a wrapped listener this is the agent, not the object
    // originally passed in.
    return beanSetPath.equals(sub.beanSetPath) &&
        listener.equals(sub.listener) &&
        recursive == sub.recursive &&
        wantsInitialValues == sub.wantsInitialValues &&
        userData.equals(sub.userData);
  }
  
  @Override
  public String toString() {
    Object o;
    // For an agent, this prints the object it wraps, so the text shows the caller's listener
    // rather than the wrapper.
    if (listener instanceof Agent) {
      Agent a = (Agent) listener;
      o = a.getAgentInfo().getImplementingObject();
    }
    else {
      o = listener;
    }
    return "<BeanSetSubscription path=" + beanSetPath + " listener=" + o + ">";
  }

  @Override
  public NoReply subscriptionAccepted(BeanSetEvent event) throws RemoteException {
    return listener.subscriptionAccepted(event);
  }

  @Override
  public NoReply beanAdded(BeanSetEvent event) throws RemoteException {
    return listener.beanAdded(event);
  }

  @Override
  public NoReply beanRemoved(BeanSetEvent event) throws RemoteException {
    return listener.beanRemoved(event);
  }

  @Override
  public NoReply beanUpdated(BeanSetEvent event) throws RemoteException {
    return listener.beanUpdated(event);
  }

  @Override
  public NoReply beanReloadCompleted(BeanSetEvent event) throws RemoteException {
    return listener.beanReloadCompleted(event);
  }

  @Override
  public NoReply beanSetDeleted(BeanSetEvent event) throws RemoteException {
    return listener.beanSetDeleted(event);
  }
  
  /**
   * Only logs a warning; subclasses may override this to react.
   */
  public void handleDynamicSubscriptionException(BeanServerException exception) {
    log.warning("dynamic subscription exception",exception);
  }

  /**
   * Adds this subscription to the bean set denoted by the path.
   */
  public void addSubscription(BeanServerAgent beanSharing) 
      throws RemoteException, BeanServerException {
    // The task targets the bean set at this path with this subscription's user data. It hands over
    // this instance itself.
    beanSharing.execute(new BeanSetTask(beanSetPath, userData) {
      Object execute(BeanSetImpl beanSet) throws BeanServerException {
        beanSet.addSubscription(BeanSetSubscription.this);
        return null;
      }
    });
  }

  /**
   * Removes this subscription from the bean set denoted by the path.
   */
  public void removeSubscription(BeanServerAgent beanSharing)
      throws RemoteException, BeanServerException {
    beanSharing.execute(new BeanSetTask(beanSetPath, userData) {
      Object execute(BeanSetImpl beanSet) throws BeanServerException {
        // Passes this instance. Another subscription counts as equal only when path, listener,
        // both flags and user data all match.
        beanSet.removeSubscription(BeanSetSubscription.this);
        return null;
      }
    });
  }
}
