package com.velvalin.denali.model;

import java.util.EventListener;

/**
 * Marks a listener that an asynchronous EventMulticaster still calls on the firing thread.
 */
public interface SynchronousListener extends EventListener {
}
