package com.velvalin.denali.beanserver.agent;

import com.velvalin.denali.agents.NoReply;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.EventListener;

/**
 * <code>BeanSetListener</code> is the listener interface for receiving <code>BeanSetEvent</code>s
 * in a named bean set BeanServer.  See <code>BeanServerSession.addSubscription(BeanSetSubscription sub)</code>.
 * 
 * @see BeanSetEvent
 * @see BeanServerSession#addSubscription(BeanSetSubscription)
 * @see BeanServerSession#removeSubscription(BeanSetSubscription)
 */
public interface BeanSetListener extends Remote, EventListener
{
  /**
   * Invoked when the <code>BeanServerAgent</code> accepts a <code>BeanSetSubscription</code>
   * 
   * @param event The <code>BeanSetEvent</code> to process
   * @return The result of the acceptance (used in agent request/reply messaging)
   * @throws RemoteException if there is a network error
   * 
   */
  NoReply subscriptionAccepted(BeanSetEvent event) throws RemoteException;

  /**
   * Invoked when the <code>BeanServerAgent</code> adds a bean to a named bean set
   * 
   * @param event The <code>BeanSetEvent</code> to process
   * @return The result of the additon (used in agent request/reply messaging)
   * @throws RemoteException if there is a network error
   */
  NoReply beanAdded(BeanSetEvent event) throws RemoteException;

  /**
   * Invoked when the <code>BeanServerAgent</code> removes a bean from a named bean set
   * 
   * @param event The <code>BeanSetEvent</code> to process
   * @return The result of the removal (used in agent request/reply messaging)
   * @throws RemoteException if there is a network error
   */
  NoReply beanRemoved(BeanSetEvent event) throws RemoteException;

  /**
   * Invoked when the <code>BeanServerAgent</code> updates a bean in a named bean set
   * 
   * @param event The <code>BeanSetEvent</code> to process
   * @return The result of the update (used in agent request/reply messaging)
   * @throws RemoteException if there is a network error
   */
  NoReply beanUpdated(BeanSetEvent event) throws RemoteException;

  /**
   * Invoked when the <code>BeanServerAgent</code> completes the reloading of beans.
   * 
   * @param event The <code>BeanSetEvent</code> to process
   * @return The result of the reload (used in agent request/reply messaging)
   * @throws RemoteException if there is a network error
   * 
   */
  NoReply beanReloadCompleted(BeanSetEvent event) throws RemoteException;

  /**
   * Invoked when the <code>BeanServerAgent</code> deletes a named bean set.
   * 
   * @param event The <code>BeanSetEvent</code> to process
   * @return The result of the deletion (used in agent request/reply messaging)
   * @throws RemoteException if there is a network error
   */
  NoReply beanSetDeleted(BeanSetEvent event) throws RemoteException;
}
