/*
 * Receives a ClockEvent for each start, pause, resume and reset of a Clock.
 */
package com.velvalin.denali.services;

import java.util.EventListener;

public interface ClockListener extends EventListener {
    void clockStarted(ClockEvent evt);
    void clockPaused(ClockEvent evt);
    void clockResumed(ClockEvent evt);
    void clockReset(ClockEvent evt);
}
