/*
 * Stand-in for the bean server, which is not part of this code (BeanServerAgentImpl_Stub is the
 * client proxy of the real one). It keeps the bean sets in one folder: the bean set at BeanPath
 * /a/b is the sub-folder a/b, each of its beans an XML file <name>.xml written and read through
 * BeanToXmlCreator and XmlToBeanCreator, each child bean set a sub-folder (see BeanSetImpl).
 * It serves the agents of its own JVM: register it in the local agent container that
 * AgentBootstrap.start created,
 *   AgentBootstrap.getLocalAgentContainer().register(BeanServerAgent.class, new BeanServerAgentImpl(folder))
 * Requests run one at a time; subscribers hear of changes in order on a thread of their own, as
 * the listeners of a remote server do.
 */
package com.velvalin.denali.beanserver.agent;

import com.velvalin.core.logging.CoreLogger;
import com.velvalin.core.util.ActiveQueue;
import com.velvalin.core.util.PathTraversalValidator;
import com.velvalin.denali.agents.AsynchronousReply;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class BeanServerAgentImpl implements BeanServerAgent
{
  private static final CoreLogger log = CoreLogger.getLog(BeanServerAgentImpl.class);

  private final File folder;
  /** The bean sets asked for so far, with their subscriptions and the beans read. */
  private final Map<BeanPath, BeanSetImpl> beanSets = new HashMap<BeanPath, BeanSetImpl>();
  /** Delivers each event, a subscription and a BeanSetEvent, in the order sent. */
  private final ActiveQueue events = new ActiveQueue(new ActiveQueue.Processor()
  {
    public void process(Object element)
    {
      Object[] delivery = (Object[]) element;

      deliver((BeanSetSubscription) delivery[0], (BeanSetEvent) delivery[1]);
    }
  }, "bean server events");

  /**
   * @param folder the folder holding the bean sets
   */
  public BeanServerAgentImpl(File folder)
  {
    this.folder = folder;
  }

  /**
   * Path rewriters serve overriding bean servers, which this stand-in does not have.
   */
  public void addPathRewriter(BeanPathRewriter pathRewriter)
  {
    throw new UnsupportedOperationException("no overriding bean servers");
  }

  public synchronized void ensureFolderExists(BeanPath path) throws CannotCreateFolderException
  {
    File dir = getFile(path);

    if (!dir.isDirectory() && !dir.mkdirs())
    {
      throw new CannotCreateFolderException(path);
    }
  }

  /**
   * A named bean set is a folder here as well.
   */
  public void ensureBeanSetExists(BeanPath beansetPath) throws CannotCreateFolderException
  {
    ensureFolderExists(beansetPath);
  }

  public synchronized boolean beanSetExists(BeanPath beansetPath)
  {
    return getFile(beansetPath).isDirectory();
  }

  /**
   * Runs a BeanSetTask against the bean set at its path.
   */
  public synchronized Object execute(Object command) throws BeanServerException
  {
    BeanSetTask task = (BeanSetTask) command;

    return task.execute(getBeanSet(task.beanSetPath));
  }

  public AsynchronousReply executeAsync(Object command)
  {
    try
    {
      return new AsynchronousReply(execute(command));
    }
    catch (BeanServerException ex)
    {
      return new AsynchronousReply(ex);
    }
  }

  /**
   * Returns the folder of the bean set.
   */
  public File getFile(BeanPath beansetPath)
  {
    return new File(folder, PathTraversalValidator.validate(beansetPath.getPath()));
  }

  BeanSetImpl getBeanSet(BeanPath path)
  {
    BeanSetImpl beanSet = beanSets.get(path);

    if (beanSet == null)
    {
      beanSet = new BeanSetImpl(this, path);
      beanSets.put(path, beanSet);
    }
    return beanSet;
  }

  /**
   * Returns the subscriptions that hear of changes in the bean set at path: its own, and the
   * recursive ones of its ancestors that accept it.
   */
  List<BeanSetSubscription> getSubscriptions(BeanPath path)
  {
    List<BeanSetSubscription> interested = new ArrayList<BeanSetSubscription>();

    for (BeanSetImpl beanSet : beanSets.values())
    {
      for (BeanSetSubscription subscription : beanSet.subscriptions)
      {
        if (beanSet.path.equals(path)
            || (subscription.isRecursive() && beanSet.path.isAncestorOf(path) && subscription.acceptSubset(path)))
        {
          interested.add(subscription);
        }
      }
    }
    return interested;
  }

  void send(BeanSetSubscription subscription, BeanSetEvent event)
  {
    events.enqueue(new Object[] {subscription, event});
  }

  private static void deliver(BeanSetSubscription subscription, BeanSetEvent event)
  {
    try
    {
      switch (event.getType())
      {
        case BeanSetEvent.SUBSCRIPTION_ACCEPTED:
          subscription.subscriptionAccepted(event);
          break;
        case BeanSetEvent.BEAN_ADDED:
          subscription.beanAdded(event);
          break;
        case BeanSetEvent.BEAN_REMOVED:
          subscription.beanRemoved(event);
          break;
        case BeanSetEvent.BEAN_UPDATED:
          subscription.beanUpdated(event);
          break;
        case BeanSetEvent.BEAN_RELOAD_COMPLETED:
          subscription.beanReloadCompleted(event);
          break;
        case BeanSetEvent.BEAN_SET_DELETED:
          subscription.beanSetDeleted(event);
          break;
      }
    }
    catch (Exception ex)
    {
      log.warning("cannot tell " + subscription + " of " + event, ex);
    }
  }

  /**
   * Tells the subscribers of the bean set at path and of the bean sets below it that their set is
   * gone, and forgets those sets.
   */
  void beanSetDeleted(BeanPath path, BeanServerUserData userData)
  {
    for (Iterator<BeanSetImpl> it = beanSets.values().iterator(); it.hasNext();)
    {
      BeanSetImpl beanSet = it.next();

      if (beanSet.path.equals(path) || path.isAncestorOf(beanSet.path))
      {
        it.remove();
        for (BeanSetSubscription subscription : beanSet.subscriptions)
        {
          send(subscription, new BeanSetEvent(BeanSetEvent.BEAN_SET_DELETED, beanSet.path, userData));
        }
      }
    }
  }
}
