/*
 * Listener with a single callback, clockTicked, taking a ClockEvent.
 */
package com.velvalin.denali.services;

import java.util.EventListener;

public interface ClockTickListener extends EventListener {
    void clockTicked(ClockEvent evt);
}
