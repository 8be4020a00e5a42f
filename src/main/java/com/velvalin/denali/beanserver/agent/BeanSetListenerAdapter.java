/*
 * BeanSetListener whose six callbacks each ignore the event and return null, so a subclass
 * overrides only the events it needs. The overrides drop the interface's RemoteException, so
 * direct calls on this type need no handler.
 */
package com.velvalin.denali.beanserver.agent;

import com.velvalin.denali.agents.NoReply;
import com.velvalin.denali.common.DenaliRemoteObject;

public class BeanSetListenerAdapter extends DenaliRemoteObject implements BeanSetListener
{
  @Override
  public NoReply subscriptionAccepted(final BeanSetEvent event)
  {
    return null;
  }

  @Override
  public NoReply beanAdded(BeanSetEvent beanSetEvent)
  {
    return null;
  }

  @Override
  public NoReply beanRemoved(BeanSetEvent beanSetEvent)
  {
    return null;
  }

  @Override
  public NoReply beanUpdated(BeanSetEvent beanSetEvent)
  {
    return null;
  }

  @Override
  public NoReply beanReloadCompleted(BeanSetEvent beanSetEvent)
  {
    return null;
  }

  @Override
  public NoReply beanSetDeleted(BeanSetEvent beanSetEvent)
  {
    return null;
  }
}
