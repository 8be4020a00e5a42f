/*
 * Records an overrun: the Clock as source, the task and how long it ran. toString asks the task
 * for its expected time each time it prints, so a later change to that value shows up.
 */
package com.velvalin.denali.services;

import java.util.EventObject;

/**
 * Event fired by a Clock when a monitored task ran longer than its expected execution time.
 */
public class OvertimeTaskEvent extends EventObject {
    private final Task task;
    private final long runningTime;

    public OvertimeTaskEvent(Clock source, Task task, long runningTime) {
        super(source);
        this.task = task;
        this.runningTime = runningTime;
    }

    public String toString() {
        return "<OvertimeTaskEvent task=" + task + " runningTime=" + runningTime +
               " expectedTime=" + task.getExpectedExecutionTime() + ">";
    }
}
