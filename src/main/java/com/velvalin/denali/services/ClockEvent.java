/*
 * An EventObject whose source is always a Clock and which adds one time value; the time has no
 * getter and shows only in toString.
 */
package com.velvalin.denali.services;

import java.util.EventObject;

/**
 * Event fired by a Clock when it is started, paused, resumed or reset, carrying the clock time of
 * the transition.
 */
public class ClockEvent extends EventObject {
    private final long time;

    public ClockEvent(Clock source, long time) {
        super(source);
        this.time = time;
    }

    public String toString() {
        return "<ClockEvent clock=" + source + " time=" + time + ">";
    }
}
