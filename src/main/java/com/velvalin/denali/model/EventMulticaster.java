package com.velvalin.denali.model;

import com.velvalin.core.logging.CoreLogger;
import com.velvalin.core.util.KeyedTaskExecutor;
import com.velvalin.denali.agents.AgentNotAvailableException;
import com.velvalin.denali.common.DenaliRemoteObject;

import java.io.StreamCorruptedException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.rmi.ConnectException;
import java.rmi.ConnectIOException;
import java.rmi.MarshalException;
import java.rmi.NoSuchObjectException;
import java.rmi.Remote;
import java.rmi.UnmarshalException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.EventListener;
import java.util.EventObject;
import java.util.HashMap;

/**
 * Support class for implementing Java listener/event patterns.  An EventMulticaster is created and told what
 * interface is being implemented, and the rest is taken care of.
 *
 */
public class EventMulticaster {
    protected static final CoreLogger log = CoreLogger.getLog(EventMulticaster.class);

    // method maps are shared per listener class
    protected final static HashMap<Class, HashMap<String, Method>> classToMethodMapMap = new HashMap<Class, HashMap<String, Method>>();

    protected Class listenerClass;

    /**
     * class for events
     */
    protected Class eventClass;

    /**
     * map from method name (String), qualified by event class in shared maps, to Method for listener class
     */
    protected HashMap<String, Method> methodMap;
    /**
     * True only for the method-name constructor. Then the method map is private to this instance
     * and no undeclared name is ever resolved.
     */
    protected boolean methodsSpecified;

    /**
     * listeners for events
     */
    protected ArrayList<EventListener> listeners;

    /**
     * copy of listeners, for use on retrieving listeners, or firing
     */
    protected ArrayList<EventListener> listenersCopy;

    /**
     * When true, deliver events asychronously.
     */
    protected boolean async;

    /**
     * Created only when async is true. It stays null otherwise, and every use is guarded by async.
     */
    protected KeyedTaskExecutor taskExecutor;

    /** informs listeners of firings */
    protected EventMulticasterListener multicasterListener;


    /**
     * Constructor
     */
    public EventMulticaster(Class listenerClass,
                            Class eventClass,
                            String[] methodNames)
    {
        this.listenerClass = listenerClass;
        this.eventClass = eventClass;
        methodsSpecified = true;

        // Owned by this instance, not put in the shared per-class cache, so its fixed set of names
        // cannot leak to other multicasters.
        methodMap = new HashMap<String, Method>(13);
        Class[] args = {eventClass};
        for (int i = 0; i < methodNames.length; ++i) {
            try {
                // Each method must be public and take exactly one eventClass parameter. A missing
                // one fails construction.
                methodMap.put(methodNames[i], listenerClass.getMethod(methodNames[i], args));
            } catch (NoSuchMethodException e) {
                throw new RuntimeException("Bad method name " + methodNames[i] +
                                           " for " + listenerClass);
            }
        }
    }

    /**
     * Constructor
     */
    public EventMulticaster(Class listenerClass,
                            Class eventClass)
    {
        this.listenerClass = listenerClass;
        this.eventClass = eventClass;

        // share method maps per listener class

        synchronized (classToMethodMapMap) {
            // One map per listener class, shared by every multicaster built here. Entries are
            // keyed by method name and event class, and getMethod guards it with its own lock.
            methodMap = classToMethodMapMap.get(listenerClass);
            if (methodMap == null) {
                methodMap = new HashMap<String, Method>(13);
                classToMethodMapMap.put(listenerClass, methodMap);
            }
        }
    }

    /**
     * Constructor
     *
     * @param async if true, listeners are notified asychronously
     */
    public EventMulticaster(Class listenerClass,
                            boolean async)
    {
        // A null eventClass makes getMethod use each fired event's runtime class as the parameter
        // type.
        this(listenerClass, (Class)null, async);
    }

    /**
     * Constructor
     *
     * @param async if true, listeners are notified asychronously
     */
    public EventMulticaster(Class listenerClass,
                            Class eventClass,
                            boolean async)
    {
        // Delegates to the shared-map constructor, so async multicasters never restrict method
        // names.
        this(listenerClass, eventClass);

        this.async = async;
        if (async) {
            taskExecutor = new KeyedTaskExecutor();
        }
    }

    /**
     * Sets a listener of the multicaster listener.  The multicaster listener is
     * informed of multicasting actions.
     */
    public void setEventMulticasterListener(EventMulticasterListener multicasterListener) {
        this.multicasterListener = multicasterListener;
    }

    /**
     * Adds a listener for events.
     *
     * @return true if addded or false if already added
     */
    public synchronized boolean addListener(EventListener eventListener) {
        if (eventListener == null) {
            throw new IllegalArgumentException("EventListener cannot be null");
        }
        // Listeners are stored and compared in unwrapped form. add, remove and contains must all
        // unwrap the same way or matches are missed.
        eventListener = unwrapListener(eventListener);

        if (listeners == null) {
            listeners = new ArrayList<EventListener>(8);
        }
        // Duplicates are detected with equals(). Adding the same listener twice returns false and
        // changes nothing.
        if (!listeners.contains(eventListener)) {
            listeners.add(eventListener);
            // Only a PriorityListener triggers a re-sort. A plain listener is appended at the end
            // even if a listener with priority above 10 precedes it.
            if (eventListener instanceof PriorityListener) {
                sortListeners();
            }
            // Drops the snapshot so the next fire or getListeners copies the new list. Snapshots
            // already handed out are unaffected.
            listenersCopy = null;
            if (log.debug) {
                log.debug("added listener " + eventListener + " to " + this);
                log.debug("  listeners now " + listeners);
            }
            return true;
        } else {
            return false;
        }
    }

    private static class PriorityComparator implements Comparator {
        public int compare(Object lisObj, Object lis2Obj) {
            EventListener lis = (EventListener) lisObj;
            EventListener lis2 = (EventListener) lis2Obj;
            // A lower value is called first, and plain listeners count as 10. With priorities 5,
            // plain and 20 the order is 5, plain, 20. Collections.sort is stable, so ties keep
            // insertion order.
            int priority = 10;
            int priority2 = 10;
            if (lis instanceof PriorityListener) {
                priority = ((PriorityListener) lis).getPriority();
            }
            if (lis2 instanceof PriorityListener) {
                priority2 = ((PriorityListener) lis2).getPriority();
            }
            return priority - priority2;
        }
    }

    /**
     * Stateless, so one instance serves all multicasters.
     */
    private static PriorityComparator priorityComparator = new PriorityComparator();

    private void sortListeners() {
        Collections.sort(listeners, priorityComparator);
    }

    /**
     * Removes an event listener.
     *
     * @return true if removed or false if failed
     */
    public synchronized boolean removeListener(EventListener eventListener) {
        if (listeners != null) {
            eventListener = unwrapListener(eventListener);
            if (listeners.remove(eventListener)) {
                if (log.debug) {
                    log.debug("removed listener " + eventListener + " from " + this);
                }
                // Invalidate the snapshot so in-progress fires keep their copy and later fires
                // miss this listener.
                listenersCopy = null;
                if (listeners.isEmpty()) {
                    if (log.debug) {
                        log.debug("all listeners removed");
                    }
                    // Reset to null rather than left empty, so fire takes its quick return.
                    listeners = null;
                } else if (log.debug) {
                    log.debug("  listeners now " + listeners);
                }

                if (taskExecutor != null) {
                    // Discards deliveries queued for this listener but not yet run.
                    taskExecutor.removeAllTasks(eventListener);
                }

                return true;
            } else {
                if (log.debug) {
                    log.debug("failed to remove listener " + eventListener +
                        " from " + this + ", could not find");
                }
            }
        }
        return false;
    }

    /**
     * Returns true if the listener is registered.
     */
    public synchronized boolean containsListener(EventListener eventListener)
    {
        // The field is read once into a local. getListenerCount and listenersExist use the same
        // pattern without holding the lock.
        ArrayList l = listeners;
        eventListener = unwrapListener(eventListener);
        return (l != null && l.contains(eventListener));
    }

    /**
     * Unwraps a listener if it was wrapped in some kind of a (possibly remote) proxy.
     */
    protected static EventListener unwrapListener(EventListener eventListener) {
        if (eventListener instanceof Remote) {
            return (EventListener)DenaliRemoteObject.unwrap((Remote)eventListener);
        }
        return eventListener;
    }

    /**
     * Returns the number of listeners
     */
    public int getListenerCount() {
        ArrayList l = listeners;
        return l != null ? l.size() : 0;
    }

    /**
     * Returns true if there are listeners
     */
    public boolean listenersExist() {
        ArrayList l = listeners;
        return (l != null && !l.isEmpty());
    }

    /**
     * Returns a thread-safe unmodifiable Collection of listeners registered
     * for receiving events.
     */
    public synchronized Collection getListeners() {
        if (listenersCopy == null) {
            if (listeners == null) {
                return Collections.EMPTY_LIST;
            }
            // The snapshot is never mutated after creation, only replaced. That is why it can be
            // shared with fire and iterated while listeners change.
            listenersCopy =  new ArrayList(listeners);
        }
        return Collections.unmodifiableList(listenersCopy);
    }

    /**
     * Waits until the queued events for the listener have been delivered.
     */
    public void waitForEventsToCompleteForListener(
        EventListener listener)
    {
        if (async) {
            // Waits without holding this multicaster's lock, so queued deliveries may still add or
            // remove listeners while this listener's queue drains.
            taskExecutor.waitUntilQueueIsEmpty(listener);
        }
    }

    /**
     * Fire event
     *
     * @param methodName method name of event function in listener
     * @param eventObj event object
     */
    public void fire(String methodName, EventObject eventObj) {
        ArrayList l;
        // Snapshot under the lock, deliver outside it. Listeners may add or remove themselves
        // during delivery without a ConcurrentModificationException, and changes apply to the next
        // fire.
        synchronized (this) {
            if (listeners == null) {  // quick return
                return;
            }
            if (listenersCopy == null) {
                listenersCopy = new ArrayList(listeners);
            }
            l = listenersCopy;
        }
        fire(methodName, eventObj, l);
    }

    /**
     * Fire event to a single listener
     *
     * @param methodName method name of event function in listener
     * @param eventObj event object
     * @param listener listener to which to send event
     */
    public void fire(String methodName, EventObject eventObj, EventListener listener) {
        // This single-listener path skips shouldSendEventToListener and the started and completed
        // notifications.
        fire(getMethod(methodName, eventObj), listener, new EventObject[] {eventObj});
    }

    /**
     * Fire event, with control over listeners used
     *
     * @param methodName method name of event function in listener
     * @param eventObj event object
     * @param listeners listeners to which to send event
     */
    public void fire(String methodName, EventObject eventObj, Collection listeners) {
        // Resolved before anything is notified, so a bad method name throws before any listener or
        // observer runs.
        Method m = getMethod(methodName, eventObj);
        EventObject[] eventObjs = {eventObj};

        // Observer failures are logged and swallowed so they never stop delivery.
        if (multicasterListener != null) {
            try {
                multicasterListener.eventFiringStarted(eventObj);
            } catch (Exception e) {
                log.warning("", e);
            }
        }

        for (Object aListener1 : listeners) {
            EventListener listener = (EventListener) aListener1;
            if (shouldSendEventToListener(eventObj, listener)) {
                fire(m, listener, eventObjs);
            }
        }

        // For async listeners this reports after enqueuing, not after the listener has run.
        if (multicasterListener != null) {
            try {
                multicasterListener.eventFiringCompleted(eventObj);
            } catch (Exception e) {
                log.warning("", e);
            }
        }
    }

    /** subclass may override to filter events to particular listeners or return false to cancel
     * the delivery of an event altogether */
    protected boolean shouldSendEventToListener(EventObject eventObj, EventListener listener) {
        return true;
    }


    /**
     * Subclass may override to control when the event is performed
     * asynchronously.
     */
    protected boolean shouldCallAsynchronously(EventListener listener) {
        return async && !(listener instanceof SynchronousListener);
    }

    /**
     * Actually do the call to the listener, possibly enqueing the call.
     */
    protected void fire(final Method macro,
                      final EventListener listener,
                      final EventObject[] eventObjs) {
        // Both async and the overridable check must agree. A SynchronousListener is always called
        // on the firing thread.
        if (!async || !shouldCallAsynchronously(listener)) {
            fireNow(macro, listener, eventObjs);
        } else {
            if (multicasterListener != null) {
                try {
                    multicasterListener.eventEnqueued(listener, eventObjs[0]);
                } catch (Exception e) {
                    log.warning("", e);
                }
            }
            // Queued under the listener as key, which removeAllTasks and waitUntilQueueIsEmpty
            // rely on.
            taskExecutor.execute(listener, new Runnable() {
                    public void run() {
                        fireNow(macro, listener, eventObjs);
                    }
                });
        }
    }

    /**
     * Actually do the call to the listener.
     */
    protected void fireNow(Method macro,
                      EventListener listener,
                      EventObject[] eventObjs) {
        try {
            // eventObjs is the one-element argument array. result is the method's return value,
            // null for void methods.
            Object result = macro.invoke(listener, eventObjs);
            if (multicasterListener != null) {
                try {
                    multicasterListener.listenerCompleted(listener, eventObjs[0], result);
                } catch (Exception e) {
                    log.warning("", e);
                }
            }
        } catch (Exception e)
        {
            // Reflection failures and listener exceptions all end here, and nothing propagates to
            // the caller of fire.
            handleException(e, listener, macro.getName(), eventObjs[0]);
        }
    }

    /**
     * handle exception
     */
    protected void handleException(Throwable throwable,
                                   EventListener listener,
                                   String methodName,
                                   EventObject event) {
        // Unwrap first so the dead-listener check sees the listener's own exception, not the
        // reflection wrapper.
        if (throwable instanceof InvocationTargetException) {
            handleException(((InvocationTargetException) throwable).getTargetException(),
                            listener, methodName, event);
        } else if (throwable instanceof IllegalAccessException) {
            log.warning("IllegalAccessException while invoking method " +
                        methodName + " in class " + listenerClass + " on " + listener, throwable);
        } else if (isDeadListenerException(throwable)) {
            // Connection-level failures mean the listener is unreachable, so it is removed and
            // later fires skip it.
            removeListenerForException(throwable, listener, event);
        } else {
            log.warning("received exception for listener " + listener, throwable);
        }
    }

    protected boolean isDeadListenerException(Throwable throwable) {
        return (throwable instanceof ConnectException
                || throwable instanceof ConnectIOException
                || throwable instanceof SocketException
                || throwable instanceof SocketTimeoutException
                || throwable instanceof StreamCorruptedException
                || throwable instanceof MarshalException
                || throwable instanceof UnmarshalException
                || throwable instanceof NoSuchObjectException
                || throwable instanceof AgentNotAvailableException);
    }

    protected void removeListenerForException(Throwable throwable, EventListener listener, EventObject event) {
        if (log.debug) {
            log.debug("removing dead listener " + listener + " due to " + throwable);
        }
        // Unwraps and drops any queued tasks for this listener, exactly as an explicit removal
        // does.
        removeListener(listener);
        if (multicasterListener != null) {
            try {
                multicasterListener.listenerDied(listener, event);
            } catch (Exception e) {
                log.warning("", e);
            }
        }
    }

    /**
     * Looks up the listener method for the given name, caching it in the method map.
     */
    protected Method getMethod(String methodName, EventObject eventObj) {
        // Locks the map itself, not this, because a per-class map is shared across multicasters.
        synchronized (methodMap) {
            Class methodEventClass = eventClass;
            if (methodEventClass == null && !methodsSpecified) {
                // actual event class can be subclass, if listener allowed more than one type of event class
                methodEventClass = eventObj.getClass();
            }
            String key = methodsSpecified ? methodName
                                          : methodName + "(" + methodEventClass.getName() + ")";
            Method m = methodMap.get(key);
            if (m == null) {
                // With named methods only pre-registered names succeed. Any other name throws
                // below.
                if (!methodsSpecified) {
                    // allow undeclared methods
                    // Public method taking the event class or the nearest superclass of it.
                    m = findListenerMethod(methodName, methodEventClass);

                }
                // A failed lookup is not cached, so it is retried and throws on every call.
                if (m == null) {
                    throw new IllegalArgumentException("Bad method name '" + methodName + "' for " + listenerClass);
                }
                methodMap.put(key, m);
            }
            return m;
        }
    }

    private Method findListenerMethod(String methodName, Class methodEventClass) {
        for (Class c = methodEventClass; c != null; c = c.getSuperclass()) {
            try {
                return listenerClass.getMethod(methodName, new Class[] {c});
            } catch (NoSuchMethodException e) {
            }
        }
        return null;
    }
}
