package com.velvalin.denali.beanserver.agent;

import com.velvalin.core.logging.CoreLogger;
import com.velvalin.core.util.ThreadPool;
import com.velvalin.denali.agents.NoReply;

import java.rmi.RemoteException;

/**
 * Library for working with a set of Java Beans loaded from the bean server.
 * 
 * @see ConnectionState
 */
public abstract class BeanLibrary {
  private static final CoreLogger log = CoreLogger.getLog(BeanLibrary.class);

  protected final BeanPath beanSetPath;
  // per-bean-set lock
  protected final Object installationLock = new Object();
  private boolean allBeansLoaded = false;
  /**
   * Number of sets to load. This is the total number of sets in the bean tree.
   * We'll count it down as we get the sets from the server, and we'll be
   * completely loaded when we get down to 0.
   */
  private int numberOfSetsToLoad = 1;
  /**
   * If we get an error now the bean set subscription is useless. So save the
   * exception here and wake any waiting threads. Then any call to
   * waitForBeans will log this exception and return without waiting.
   */
  protected BeanServerException subscribtionError;

  private BeanSetSubscription subscription;

  public BeanLibrary(BeanPath beanSetPath) {
    this.beanSetPath = beanSetPath;
  }

  /**
   * Load the bean set synchronously or asynchronously.
   * 
   * @param synchronous
   *          whether the method should return after loading.
   */
  public void load(boolean synchronous) {
    // In synchronous mode this returns early, without the set loaded, if the subscription fails.
    // In asynchronous mode it returns at once, and isLoaded or waitForBeans show progress.
    if (synchronous)
      loadSynchronous();
    else
      loadAsynchronous();
  }

  /**
   * Load the bean set synchronously. The method will return after the set is
   * fully loaded.
   */
  public void loadSynchronous() {
    subscribeToBeans();
    waitForBeans();
  }

  /**
   * Asks the server to reload the beans for the beanSetPath, and then waits for
   * the beans to be loaded.
   * 
   * @param recursive
   *          asks the server to reload the entire tree.
   * @throws BeanServerException
   *           if there is an error in the server.
   */
  public void reloadSynchronous(boolean recursive)
      throws BeanServerException {
    boolean subscribtionFailed;
    synchronized (installationLock) {
      subscribtionFailed = subscribtionError != null;
    }
    if (subscribtionFailed) {
      // subscription error, so resubscribe
      reset();
    } else {
      boolean hasSubscription;
      synchronized (this) {
        hasSubscription = subscription != null;
      }
      if (hasSubscription) {
        // ensure that this has been loaded at least once
        waitForBeans();
      }
      // asked to reload, so reset this flag
      synchronized (installationLock) {
        allBeansLoaded = false;
      }
    }
    // When a subscription already exists, subscribeToBeans below does nothing. In that case only
    // beanReloadCompleted sets allBeansLoaded again for the wait that follows.
    ConnectionState.getDefaultSession().reloadBeans(beanSetPath, recursive);
    // need to resubscribe to re-process the beans
    subscribeToBeans();
    // now waiting for changes to come in
    waitForBeans();
  }

  public void loadAsynchronous() {
    ThreadPool.execute(new Runnable() {
      @Override
      public void run() {
        subscribeToBeans();
      }
    });
  }

  /**
   * Subscribes for beans on the given bean set
   */
  protected void subscribeToBeans() {
    final BeanSetSubscription thisSubscription;
    // `this` guards only subscription, and installationLock guards the load state. The shown code
    // never holds both at once. Repeated calls return here, so at most one subscription is
    // registered until reset.
    synchronized (this) {
      if (subscription != null)
        return;
      subscription = thisSubscription =
          createBeanSetSubscription(createBeanSetListener(), true);
    }
    if (log.debug)
      log.debug("adding subscription for " + beanSetPath);
    // Registration happens outside the lock. Events may arrive on other threads once it is added.
    DynamicSubscriptionSupport.getDynamicSubscriptionSupport()
        .addSubscription(thisSubscription);
  }

  protected BeanSetSubscription createBeanSetSubscription(BeanSetListener listener,
      boolean subscribeForChanges) {
    return new BeanLibrarySubscription(beanSetPath, listener, subscribeForChanges);
  }

  protected static class BeanLibrarySubscription extends BeanSetSubscription {
    protected BeanLibrarySubscription(BeanPath beanSetPath, BeanSetListener beanSetListener,
        boolean subscribeForChanges) {
      super(beanSetPath, beanSetListener, subscribeForChanges);
    }

    @Override
    public void handleDynamicSubscriptionException(BeanServerException e) {
      log.warning(e.toString());
      // report the failure to the listener as an exception event (type -1)
      BeanSetEvent event =
          new BeanSetEvent(
            -1,
            getBeanSetPath(),
            e.getClass().getSimpleName(),
            e,
            false,
            BeanServerUserData.anonymousUser);
      try {
        // The failure goes through the listener's subscriptionAccepted so that it is recorded
        // under installationLock like any other subscription result.
        subscriptionAccepted(event);
      } catch (RemoteException shouldNotHappen) {
        log.warning(shouldNotHappen);
      }
    }
  }

  public void reset() {
    final BeanSetSubscription theSubscription;
    // The subscription is taken and cleared under the lock but removed outside it. Load state then
    // returns to its initial values, with the count back at 1 for the root.
    synchronized (this) {
      theSubscription = subscription;
      subscription = null;
    }
    if (theSubscription != null)
      DynamicSubscriptionSupport.getDynamicSubscriptionSupport()
          .removeSubscription(theSubscription);
    synchronized (installationLock) {
      allBeansLoaded = false;
      subscribtionError = null;
      numberOfSetsToLoad = 1;
    }
  }

  public void dispose() {
    reset();

  }

  public boolean isLoaded() {
    synchronized (installationLock) {
      return allBeansLoaded;
    }
  }

  /**
   * This returns immediately when the set is loaded or the subscription has failed. A failure is
   * logged rather than thrown.
   */
  public void waitForBeans() {
    synchronized (installationLock) {
      if (allBeansLoaded) {
        return;
      }
      if (subscribtionError != null) {
        log.warning(this.subscribtionError);
        return;
      }
      String msg = null;
      try {
        do {
          if (log.debug)
            log.debug("waiting for beans: " + beanSetPath);

          // The timeout bounds each wait to 30 seconds so a warning can be logged. The loop
          // re-checks the flags, which also covers early or spurious wake-ups.
          installationLock.wait(30000);
          if (allBeansLoaded) {
            if (msg != null)
              log.info(beanSetPath.toString() + " beans loadaded");
            return;
          }
          if (subscribtionError != null) {
            log.warning(this.subscribtionError);
            return;
          }

          StringBuilder message;
          // The warning text is built once and reused on every later 30-second timeout.
          if (msg == null) {
            message = new StringBuilder(beanSetPath.getPath());
            message
                .append(" beans are not loaded after 30 seconds, continue waiting");
            if (log.debug) {
              message.append(" at ");
              StackTraceElement[] traces = Thread.currentThread().getStackTrace();
              // At most four frames are logged, indices 3 through 6, and fewer when the stack is
              // shorter.
              for (int i = 3, len = Math.min(traces.length, 7); i < len; i++) {
                StackTraceElement trace = traces[i];
                message.append("\n\t").append(trace.toString());
              }
              message.append("\n\t...");
            } else {
              message.append("...");
            }
            msg = message.toString();
          }
          log.warning(msg);
        } while (!allBeansLoaded);

      }
      catch (InterruptedException e) {
        log.warning(e.toString());
      }
    }
  }

  public boolean waitForBeans(long timeout) {
    synchronized (installationLock) {
      if (!allBeansLoaded) {
        if (subscribtionError == null) {
          try {
            // This waits once. A timeout or early wake-up returns false even though loading may
            // still be in progress. Object.wait treats a timeout of 0 as no limit.
            installationLock.wait(timeout);
          }
          catch (InterruptedException e) {
            log.warning(e.toString());
          }
        }
        if (subscribtionError != null)
          log.warning(this.subscribtionError);
      }
      return allBeansLoaded;
    }
  }

  public BeanPath getBeanSetPath() {
    return beanSetPath;
  }

  /**
   * We have found beans in this bean set. For each bean call beanLoaded.
   */
  protected void beansLoaded(final BeanSetEvent beanSetEvent) {
    beansLoaded(beanSetEvent.getBeans());
  }

  protected void beansLoaded(final Object[] beans) {
    if (log.debug)
      log.debug("loading {0} beans", beans.length);
    for (int i = 0; i < beans.length; i++) {
      if (log.debug)
        log.debug("loading index {0}, bean {1}", i, beans[i]);
      beanLoaded(beans[i]);
    }
  }

  /**
   * We have loaded a bean. By default it is handled as an added bean.
   * 
   * @param bean
   *          the bean loaded
   */
  protected void beanLoaded(Object bean) {
    beanAdded(bean);
  }

  /**
   * Override this to get notified of bean reload completion.
   * 
   * @param event
   *          the bean set event from the server
   */
  protected void beanReloadCompleted(BeanSetEvent event) {
    synchronized (installationLock) {
      // The hook runs while installationLock is held and before the flag is set. Code waiting on
      // the lock sees the flag only after the hook returns.
      allBeansLoaded();
      this.allBeansLoaded = true;
      // wake up threads waiting for beans
      installationLock.notifyAll();
    }
  }

  /**
   * Override this to get notified when beans are added.
   * 
   * @param event
   *          the bean set event from the server
   */
  protected void beanAdded(BeanSetEvent event) {
    beanAdded(event.getBean());
  }

  /**
   * Override this to get notified when beans are added. Note that this will be
   * called for each bean while loading a bean set, but overriding
   * {@link #allBeansLoaded()} will tell you when the whole set has loaded.
   * 
   * @param bean
   *          the bean added
   */
  protected void beanAdded(Object bean) {
  }

  /**
   * Override this to get notified when beans are updated.
   * 
   * @param event
   *          the bean set event from the server
   */
  protected void beanUpdated(BeanSetEvent event) {
    beanUpdated(event.getBean());
  }

  /**
   * Override this to get notified when beans are updated.
   * 
   * @param bean
   *          the bean updated
   */
  protected void beanUpdated(Object bean) {
    // By default an update is handled the same way as an add.
    beanAdded(bean);
  }

  /**
   * Override this to get notified when beans are removed.
   * 
   * @param event
   *          the bean set event from the server
   */
  protected void beanRemoved(BeanSetEvent event) {
    beanRemoved(event.getBean());
  }

  /**
   * Override this to get notified when beans are removed.
   * 
   * @param bean
   *          the bean removed
   */
  protected void beanRemoved(Object bean) {
  }

  /**
   * Override this to get notified when all beans have been loaded.
   */
  protected void allBeansLoaded() {
  }

  /**
   * Override this to get notified when the bean set is deleted.
   * 
   * @param event
   *          the bean set event from the server
   */
  protected void beanSetDeleted(BeanSetEvent event) {
    beanSetDeleted();
  }

  /**
   * Override this to get notified when the bean set is deleted.
   */
  protected void beanSetDeleted() {
  }

  public void addBean(String childBeanSetName, Object bean, BeanServerUserData userData)
      throws BeanServerException {
    ConnectionState.getSessionForUser(userData)
        .addBean(beanSetPath, childBeanSetName, bean);
  }

  public void updateBean(String name, Object bean, BeanServerUserData userData)
      throws BeanServerException {
    ConnectionState.getSessionForUser(userData).updateBean(beanSetPath, name, bean);
  }

  public void removeBean(String name, BeanServerUserData userData)
      throws BeanServerException {
    ConnectionState.getSessionForUser(userData).removeBean(beanSetPath, name);
  }

  /**
   * Creates the Bean Set listener that is used to subscribe to beans on a bean
   * set.
   * 
   * @return the bean set listener created
   */
  private BeanSetListenerAdapter createBeanSetListener() {
    return new BeanSetListenerAdapter() {
      @Override
      public NoReply subscriptionAccepted(BeanSetEvent event) {
        // type -1 carries the subscription exception as the bean
        if (event.getType() == -1) {
          synchronized (installationLock) {
            BeanLibrary.this.subscribtionError =
                (BeanServerException) event.getBean();
            if (log.debug)
              log.debug(event.getBeanSetPath().getPath()
                  + " subscription failed due to " + BeanLibrary.this.subscribtionError);
            installationLock.notifyAll();
          }
          return null;
        }
        if (log.debug)
          log.debug("event {0}", event);
        // Beans are delivered before the count changes and outside installationLock. All beanAdded
        // calls for the last set therefore finish before allBeansLoaded() runs, and subclass
        // callbacks never hold the lock.
        beansLoaded(event);
        synchronized (installationLock) {
          // Counting starts at 1 for this root set. Each accepted set adds its children and
          // subtracts itself, so a root with 2 leaf children goes 1+2-1=2, then 1, then 0, and
          // only then is the tree loaded.
          int subsetCount = event.getChildBeanSetPaths().length;

          /*
           * add the child sets before removing this one, so the count does
           * not reach zero while children are still to be loaded.
           */
          numberOfSetsToLoad += subsetCount;
          numberOfSetsToLoad--; // remove this bean set from the count
          if (log.debug)
            log.debug("subsetCount=" + subsetCount + ", numberOfSetsToLoad="
                + numberOfSetsToLoad);
          if (numberOfSetsToLoad == 0) {
            allBeansLoaded();
            allBeansLoaded = true;
            // wake up threads waiting for beans
            installationLock.notifyAll();
          }
        }
        return null;
      }

      @Override
      public NoReply beanAdded(BeanSetEvent event) {
        BeanLibrary.this.beanAdded(event);
        return null;
      }

      @Override
      public NoReply beanRemoved(BeanSetEvent event) {
        BeanLibrary.this.beanRemoved(event);
        return null;
      }

      @Override
      public NoReply beanUpdated(BeanSetEvent event) {
        BeanLibrary.this.beanUpdated(event);
        return null;
      }

      @Override
      public NoReply beanReloadCompleted(BeanSetEvent evt) {
        BeanLibrary.this.beanReloadCompleted(evt);
        return null;
      }

      @Override
      public NoReply beanSetDeleted(BeanSetEvent event) {
        BeanLibrary.this.beanSetDeleted(event);
        return null;
      }
    };
  }
}
