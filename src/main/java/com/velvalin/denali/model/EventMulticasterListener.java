package com.velvalin.denali.model;

import java.util.EventListener;
import java.util.EventObject;

/**
 * Listener interface for <code>EventMulticaster</code>.
 *
 */
public interface EventMulticasterListener {
    /**
     * invoked when firing logic begins
     */
    public void eventFiringStarted(EventObject eventObject);

    /**
     * invoked when an event is enqueued for asynchronous delivery to a listener
     */
    public void eventEnqueued(EventListener listener, EventObject eventObject);
  
    /**
     * invoked when call to a listener returns
     */
    public void listenerCompleted(EventListener listener, EventObject eventObject, Object result);

    /**
     * invoked when listener will be removed due to an exception
     */
    public void listenerDied(EventListener listener, EventObject eventObject);

    /**
     * invoked after all listeners have been notified
     */
    public void eventFiringCompleted(EventObject eventObject);
}
