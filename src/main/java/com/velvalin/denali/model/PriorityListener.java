/*
 * Declares only getPriority; the caller does the ordering, not this interface.
 */
package com.velvalin.denali.model;

import java.util.EventListener;

/**
 * A listener that an EventMulticaster calls in order of priority: a lower value is called first,
 * and listeners without a priority count as 10.
 */
public interface PriorityListener extends EventListener {
    public int getPriority();
}
