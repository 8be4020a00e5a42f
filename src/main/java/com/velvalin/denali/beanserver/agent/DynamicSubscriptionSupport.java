/*
 * Keeps a set of BeanSetSubscriptions for one BeanServerSession and gets each of them to the
 * server. A subscription added while connected is sent at once; otherwise it is held until the
 * ConnectionState fires "connected" true, and each reconnect resends the whole set. Set changes
 * happen under the ConnectionState's monitor, the same lock held while its listeners run, so an
 * add cannot interleave with a resubmission. A shared instance bound to the default session is
 * created on demand; other instances detach with dispose.
 */
package com.velvalin.denali.beanserver.agent;

import com.velvalin.core.logging.CoreLogger;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.HashSet;
import java.util.Iterator;

public class DynamicSubscriptionSupport 
{
	private static final CoreLogger log = CoreLogger.getLog(DynamicSubscriptionSupport.class);

	private static DynamicSubscriptionSupport support;
	
	private final ConnectionState connState = ConnectionState.getConnectionState();
	private final BeanServerSession beanServerSession;
	/**
	 * Uses equals/hashCode, so adding an equal subscription twice keeps and sends only one.
	 */
	private final HashSet subscriptions = new HashSet();
  private final PropertyChangeListener connectionListener;
	
	public synchronized static DynamicSubscriptionSupport getDynamicSubscriptionSupport()
	{
		if (support == null)
		{
			support = new DynamicSubscriptionSupport(ConnectionState.getDefaultSession());
		}
		return support;
	}
	
	public DynamicSubscriptionSupport(BeanServerSession beanServerSession)
	{		
    this.beanServerSession = beanServerSession;
    
    connectionListener = createConnectionListener();
		
		ConnectionState.getConnectionState().addPropertyChangeListener(connectionListener);
	}
	
  public void dispose()
  {
    // The shared instance never detaches here; only other instances remove their listener.
    if (this != support)
    {
      synchronized (connState)
      {
        connState.removePropertyChangeListener(connectionListener);        
        connectionStateChanged(false);
      }
    }
  }

  private PropertyChangeListener createConnectionListener()
	{
		return new PropertyChangeListener()
		{
			public void propertyChange(PropertyChangeEvent evt)
			{
				connectionStateChanged(((Boolean) evt.getNewValue()).booleanValue());
			}
		};
	}

	public void addSubscription(BeanSetSubscription subscription)
	{
		if (log.debug) log.debug("adding subscription: "+subscription);

		synchronized (connState)
		{
			// A duplicate makes add return false, so nothing is sent again.
			if (subscriptions.add(subscription))
			{
				if (connState.isConnected())
				{
					try
					{
						if (log.debug) log.debug("calling BeanServerSession.addSubscription with "+subscription);
						beanServerSession.addSubscription(subscription);
					}
					catch (BeanServerException ex)
					{
						// The failed subscription stays in the set, so it is sent again on the
						// next reconnect.
						subscription.handleDynamicSubscriptionException(ex);
					}
				}
				else
				{
					if (log.debug) log.debug("not currently connected to BeanServerAgent, will post subscription later.");
				}
			}
		}
	}
	
	public void removeSubscription(BeanSetSubscription subscription)
	{
		if (log.debug) log.debug("removing subscription: "+subscription);

		synchronized (connState)
		{
			// An unknown subscription is ignored; while disconnected, removal only drops it from
			// the local set.
			if (subscriptions.remove(subscription))
			{
				if (connState.isConnected())
				{
					try
					{
						// only remove the subscription while the bean set still exists on the server
						if (beanServerSession.beanSetExists(subscription.getBeanSetPath()))
						{
							beanServerSession.removeSubscription(subscription);
						}
					}
					catch (Exception ex)
					{	
						// Failures are logged and not thrown; the subscription is already gone
						// from the local set.
						log.warning("", ex);
					}
				}
			}
		}
	}
	
	protected void connectionStateChanged(boolean connected)
	{
		if (log.debug) log.debug("connectionStateChanged: connected="+connected);
		
		// A false value does nothing: the set is kept so the next reconnect resends it.
		if (connected)
		{
			Iterator iter = subscriptions.iterator();
			
			while (iter.hasNext())
			{
				BeanSetSubscription subscription = (BeanSetSubscription) iter.next();
				
				try
				{
					if (log.debug) log.debug("submitting subscription: "+subscription);
					beanServerSession.addSubscription(subscription);
				}
				catch (BeanServerException ex)
				{
					subscription.handleDynamicSubscriptionException(ex);
				}
			}
		}
	}
}
